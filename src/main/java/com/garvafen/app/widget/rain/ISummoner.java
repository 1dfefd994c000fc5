/*
 * Contract for the object that creates and manages the raindrops. A creator set through
 * setRaindropCreator supplies raindrops to the summoner, and shouldAbandon decides when one is
 * dropped. Visible raindrops are capped by the maximum count.
 */
package com.garvafen.app.widget.rain;

import com.garvafen.app.widget.rain.raindrop.IRainDrop;

import java.util.List;

/**
 * 生成素材对象
 */
public interface ISummoner {
    /**
     * 开启引动，自动降下雨点
     */
    void fall();


    /**
     * 引动结束
     */
    void stop();

    /**
     * 设置最大可见雨点数
     */
    void setMaxRaindropCount(int maxRaindropCount);

    /**
     * 获取最大可见雨点数
     */
    int getMaxRaindropCount();

    /**
     * 获取雨点实例
     */
    List<IRainDrop> getRaindrops();

    /**
     * 初始化雨点
     */
    void initRaindrops(List<IRainDrop> raindropList);

    /**
     * 部署雨点集
     */
    void deployRaindrops();

    /**
     * 判断雨点是否需要废弃
     */
    boolean shouldAbandon(IRainDrop raindrop);

    /**
     * 设置雨点生成器
     */
    void setRaindropCreator(IRaindropCreator creator);

    /**
     * 雨点生成器接口
     */
    interface IRaindropCreator{

        /**
         * Takes the summoner as an argument, so a creator needs no field of its own for the
         * summoner it fills.
         */
        void injectRaindrops(ISummoner summoner);
    }
}
