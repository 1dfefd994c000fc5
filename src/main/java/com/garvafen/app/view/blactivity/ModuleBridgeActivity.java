package com.garvafen.app.view.blactivity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garvafen.app.binding.ModuleBridgeLayoutBinding;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.view.base.BaseAppCompatActivity;

import app.config.RouterPaths;
import net.moyokoo.diooto.ImageActivity;

/**
 * 新学习资料的中转页（/blxk/bridge）：BLClassLessonListOfNewActivity 点音频、视频资料时打开它，
 * 它按 opentype（1 视频、2 音频）交给 AppNavigator.openMaterial，由原有的视频、音频播放页播放，
 * 播放列表已由资料列表放进共享的播放 ViewModel；tag 为 "newstudy" 时按新学习上报。
 */
@Route(path = RouterPaths.BRIDGE_PATH)
public class ModuleBridgeActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ModuleBridgeLayoutBinding.inflate(getLayoutInflater()).getRoot());
        // openMaterial takes the material type as materialId, the material id as systemClassId and
        // the collection as lessonFrom, the parameters its video and audio cases hand to the players.
        AppNavigator.getInstance().openMaterial(this, ImageActivity.transitionView,
                getIntent().getIntExtra(RouterPaths.KEY_OPEN_TYPE, 0),
                getIntent().getStringExtra(RouterPaths.KEY_NAME),
                getIntent().getStringExtra(RouterPaths.KEY_URL),
                getIntent().getIntExtra(RouterPaths.KEY_MATERIAL_TYPE, 0),
                getIntent().getIntExtra(RouterPaths.KEY_NEW_MATERIAL_ID, 0),
                getIntent().getIntExtra(RouterPaths.KEY_COLLECTION, 0),
                false, false, true, "",
                getIntent().getStringExtra(RouterPaths.KEY_IMG_HOLDER), false,
                "newstudy".equals(getIntent().getStringExtra(RouterPaths.KEY_TAG)),
                getIntent().getIntExtra(RouterPaths.KEY_CLASS_ID, 0));
        finish();
    }

    @Override
    public String getTitleName() {
        return "资料";
    }
}
