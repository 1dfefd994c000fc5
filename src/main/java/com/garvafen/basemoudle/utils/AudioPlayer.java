/*
 * Plays audio through one MediaPlayer kept in a static field and reached through getInstance, and
 * keeps an animated speaker icon in step with playback. The play methods reset and prepare the
 * player on ThreadPool.executor, and onPrepared starts it. Completion, pause, stop, release and
 * failed plays post message 1 to a Handler, which stops the icon animation and clears playingId. A
 * loop started by the constructor polls the position on its own thread while playing and passes it
 * to the single MediaPlayerListener, which also receives the buffering and completion callbacks.
 */
package com.garvafen.basemoudle.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import lib.core.base.util.ThreadPool;
import com.garvafen.basemoudle.interfacer.MediaPlayerListener;
import com.example.basemoudle.R;

import java.util.HashMap;
import java.util.Timer;

public class AudioPlayer implements 
	MediaPlayer.OnBufferingUpdateListener,  MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,Runnable{
	
	public static AudioPlayer instance;
    /**
     * Builds a new instance on first use and also after release() has set the static player to
     * null, so a released player is replaced on the next call. Each construction creates a fresh
     * MediaPlayer and starts another progress thread.
     */
    public static AudioPlayer getInstance() {
        if (AudioPlayer.instance == null || AudioPlayer.mediaPlayer==null) {
            synchronized (AudioPlayer.class) {
            	if (AudioPlayer.instance == null||AudioPlayer.mediaPlayer==null) {
                    AudioPlayer.instance = new AudioPlayer();
            	}
            }
        }
        return AudioPlayer.instance;
    }
	
	/**
	 * Static, so every instance shares it; each constructor call overwrites it with a new player.
	 */
	private static MediaPlayer mediaPlayer;
    private Timer timer = new Timer();
    private MediaPlayerListener listener;

    private ImageView imageView;
    private int stopIconRes;

    /**
     * Holds the source last handed to a play method; stop and onCompletion reset it to an empty
     * string, while pause keeps it.
     */
    public String currentUrl;
    public boolean enabled= true;
    /**
     * URL plays set it only after prepare() succeeds, and resume sets it again; pause, stop,
     * completion, release and failed plays clear it. The progress loop reports positions only
     * while it is true.
     */
    public boolean playing;

    /**
     * Keeps the progress loop alive; release sets it false, so the thread exits after its current
     * sleep.
     */
    private boolean running= true;

    /**
     * -1 means no item. playUrlWithIconAndId stores the caller's id, and resetState and the finish
     * handler put -1 back.
     */
    public int playingId = -1;
    private AnimationDrawable animation = null;
    public int selectedId = -1;
    public int activeId = -1;
    /**
     * Posts message 1 instead of touching views directly, so the icon is reset on the handler's
     * thread even when this is called from a pool thread.
     */
    private void notifyPlayFinished(){
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }
    }
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the player. That
     * thread must have one, normally the main thread, for the view updates below to run.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                LogUtils.log("11111111111","播放完成");
                playingId = -1;
                // The icon is swapped to stopIconRes only when setAnimationView has set up an
                // animation.
                if (animation !=null){
                    LogUtils.log("22222222222222","播放完成");
                    animation.stop();
                    if (imageView!=null){
                        imageView.setImageResource(stopIconRes);
                    }
                }
            }
        };};
	
    public AudioPlayer(){
    	
    	LogUtils.log("audio_player","base_audioplayer");
    	try{
    		running=true;
    		mediaPlayer = new MediaPlayer();
    		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);	
    		mediaPlayer.setOnBufferingUpdateListener(this);
    		mediaPlayer.setOnPreparedListener(this);
    		mediaPlayer.setOnCompletionListener(this);
    		// This thread runs the progress loop in run() for the life of the instance, until
    		// release clears running.
    		Thread thread = new Thread(this);
    		thread.start();
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	

    }
	

	/**
	 * Length in milliseconds as MediaPlayer reports it, or 0 once the player has been released.
	 */
	public int getDuration(){
		if(mediaPlayer!=null){
			return mediaPlayer.getDuration();
		}
		return 0;
	}
    
	/**
	 * Keeps the source, so resume or resumeAsync can continue from the same point. The icon is
	 * still stopped and activeId and playingId are still cleared.
	 */
	public  void pause(){

        if (mediaPlayer != null){
            mediaPlayer.pause();
            playing = false;

            notifyPlayFinished();
            resetState();
        }else{
            LogUtils.logMessage("bldynamic-onpause resetBtnPlayStatus mediaPlayer is null");
        }

	}

	/**
	 * Starts playback on ThreadPool.executor instead of the caller's thread; playing is set only
	 * after start() returns.
	 */
	public void resumeAsync(){
        ThreadPool.executor.execute(new Runnable() {
            public void run() {

                if (mediaPlayer != null){
                    mediaPlayer.start();
                    playing = true;
                }
            }
        });

	}
    public void clearListener(){
        listener = null;
    }
    /**
     * Starts on the calling thread; any exception is printed and swallowed.
     */
    public void resume(){
		try{
			if(mediaPlayer!=null){
				playing = true;
				mediaPlayer.start();
			}
		}catch(Exception e){
			System.out.println("player初始化失败！");
		}
	}


    /**
     * Unlike pause, this also clears currentUrl. After MediaPlayer.stop the player needs reset and
     * prepare again, which each play method does before playing.
     */
    public void stop(){
        if (mediaPlayer!=null){
            mediaPlayer.stop();
            playing = false;
            currentUrl = "";
            try {
                notifyPlayFinished();
                resetState();
            }catch (Exception e){
                e.printStackTrace();
            }

        }

	}

    /**
     * Clears the ids and stops the icon at once on the calling thread, while notifyPlayFinished
     * does the same icon work later through the handler.
     */
    public void resetState(){
        activeId = -1;
        playingId =-1;
        if(animation!=null){
            LogUtils.log("33333333333333","播放完成");
            animation.stop();
            if (imageView!=null){
                imageView.setImageResource(stopIconRes);
            }
        }

    }
  //缓冲
	@Override
	public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
		// Forwards the buffered percentage, 0 to 100, only while a listener is set.
		if(listener!=null){
			listener.onBufferingUpdate(mediaPlayer, percent);
		}
	}

	//播放完毕
	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
        LogUtils.log("00000000000000","播放完成");
        currentUrl = "";
		playing = false;
        // The shared PlayingIconAnimator is stopped before the finish message is posted, and the
        // listener is told last.
        PlayingIconAnimator.getInstance().playing = false;
        PlayingIconAnimator.getInstance().stopAnimation(null);
        notifyPlayFinished();
        if(listener!=null){
			listener.onCompletion();
		}
        

	}

	//准备完毕
	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		// None of the play methods call start(); playback begins here once the player reports it
		// is prepared.
		mediaPlayer.start();
		if(listener!=null){
			// -100 marks the prepared moment. The progress loop forwards only positions of 0 or
			// more, so a listener can tell this value apart.
			listener.onPlayProgress(-100);
		}
		Log.e("mediaPlayer", "onPrepared");
	}
	
	//定时展示播放进度
	@Override
	public void run() {
		try {
			while(running){
				// Polls every 50 ms while playing, about 20 updates a second, and every 500 ms
				// while idle, so the idle thread does little work.
				if(playing){
					Thread.sleep(50);
					int seconds = getPosition();
					if(listener!=null){
						if(seconds>=0){
							listener.onPlayProgress(seconds);
						}
					}
				}else{
					Thread.sleep(500);
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
//	播放本地文件
	@SuppressLint("ResourceType")
	public void playFile(final String url) {
        // Runs reset, setDataSource and the blocking prepare() on the pool so the caller is not
        // held up. The reset returns the player to the idle state that setDataSource requires when
        // a previous source is still loaded.
        ThreadPool.executor.execute(new Runnable() {
            public void run() {

                try {
                    if (mediaPlayer == null) {
                        return;
                    }
                    // Unlike the URL methods, playing is set before prepare(); a failure here
                    // clears it again and calls notifyPlayFinished.
                    playing = true;
                    currentUrl = url;
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.prepare();
                } catch (Exception e) {
                    e.printStackTrace();
                    playing = false;
                    notifyPlayFinished();
                }
            }
        });


	}
	
	/**
	 * Posts the finish message first, then clears the loop flag and state, then stops and frees
	 * the player and nulls the static field. The next getInstance call builds a new player.
	 */
	public void release(){
        notifyPlayFinished();
        running = false;
        playing = false;
        activeId = -1;
        if (mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        mediaPlayer = null;
	}
	  
	public MediaPlayer getMediaPlayer(){
		return mediaPlayer;
	}

	/**
	 * Position in milliseconds; 0 when the player is released or getCurrentPosition throws in a
	 * state that does not allow it.
	 */
	public int getPosition(){
		if(mediaPlayer!=null){
			try{
				return mediaPlayer.getCurrentPosition();
			}catch(Exception e){
				e.printStackTrace();
			}
			
		}
		return 0;
	}

    /**
     * Starts the icon animation at once, then prepares on the pool. playing becomes true only
     * after prepare() succeeds, and any failure posts the finish message so the icon is reset.
     */
    public void playUrlWithIcon(final String url,ImageView imageView,int imageRes){
        setAnimationView(imageView,imageRes);
        LogUtils.log("worldUrl_play"," ===&&===2222 ");
        ThreadPool.executor.execute(new Runnable() {
            public void run() {

                try {
                    if (mediaPlayer == null) {
                        return;
                    }
                    LogUtils.log("worldUrl_play"," ===&&===3333 "+url);
                    currentUrl = url;
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.prepare();
                    playing = true;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    notifyPlayFinished();
                } catch (SecurityException e) {
                    e.printStackTrace();
                    notifyPlayFinished();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    notifyPlayFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyPlayFinished();
                }
            }
        });
    }
    /**
     * Same as playUrlWithIcon, but stores id in playingId before the async work, so the item
     * counts as playing while it prepares. The finish handler puts -1 back.
     */
    public void playUrlWithIconAndId(final String url,ImageView imageView,int imageRes,int id){
        setAnimationView(imageView,imageRes);
        playingId = id;
        ThreadPool.executor.execute(new Runnable() {
            public void run() {
                try {
                    if (mediaPlayer == null) {
                        return;
                    }
                    currentUrl = url;
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.prepare();
                    playing = true;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    notifyPlayFinished();
                } catch (SecurityException e) {
                    e.printStackTrace();
                    notifyPlayFinished();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    notifyPlayFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyPlayFinished();
                }
            }
        });
    }

    //手动触发完成回调
    public void notifyCompletion(){
        // Forwards a completion to the listener without touching the player, the playing flag or
        // the icon.
        LogUtils.log("callBackComplete"," =================== "+listener);
        if (listener!=null)listener.onCompletion();
    }

    /**
     * Reads the duration metadata of a URL without playing it, sending the given User-Agent header
     * with the request. Returns the value as a string of milliseconds, or null when the URL is
     * null or the read or extraction fails.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static String getMediaDuration(String url)throws Exception{
        android. media. MediaMetadataRetriever retr = new android.media.MediaMetadataRetriever();
        String duration = null;
        try {
            if( url != null) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("User-Agent",
                        "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                retr.setDataSource(url,headers);

            }
            duration = retr.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION);
        }catch(Exception ex) {
            LogUtils.log("getRingDuring","duration "+ex);
            // 目前吧这个exception捕获了 ，然后输出为null即可
        }
        finally {
            // Released in finally, so the retriever's native resources are freed on both success
            // and failure.
            retr.release();
        }
        LogUtils.log("getRingDuring","duration "+duration);
        return duration;
    }

    /**
     * Replaces the listener before playing, so progress, buffering and completion events from this
     * clip go to the new listener.
     */
    public void playUrlWithListener(final String url, ImageView imageView, int imageRes, MediaPlayerListener listener){
        this.listener = listener;
        setAnimationView(imageView,imageRes);
        LogUtils.log("worldUrl_play"," ===&&===2222 ");
        ThreadPool.executor.execute(new Runnable() {
            public void run() {

                try {
                    if (mediaPlayer == null) {
                        return;
                    }
                    LogUtils.log("worldUrl_play"," ===&&===3333 "+url);
                    currentUrl = url;
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.prepare();
                    playing = true;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    notifyPlayFinished();
                } catch (SecurityException e) {
                    e.printStackTrace();
                    notifyPlayFinished();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    notifyPlayFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyPlayFinished();
                }
            }
        });
    }

    public void setAnimationView(ImageView imageView,int imageRes){
        // Drops any finish message still queued, so it cannot stop the animation this call is
        // about to start.
        handler.removeMessages(1);
        if(imageView!=null){
            this.imageView = imageView;
            // imageRes 0 picks the default animated icon. The stop icon is always
            // voice_anim_icon2, the only value stopIconRes is ever given.
            if (imageRes == 0){
                imageView.setImageResource(R.drawable.homework_voice_anim_icon);
            }else {
                imageView.setImageResource(imageRes);
            }

            stopIconRes = R.drawable.voice_anim_icon2;
            // The view's drawable must be an AnimationDrawable, as the cast requires.
            animation = (AnimationDrawable) imageView.getDrawable();
        }
        // With a null view, the animation from an earlier call, if any, is started again.
        if (animation != null){
            animation.start();
        }
    }

    //设置播放位置
    public void seekTo(int msec){
        if(mediaPlayer!=null){
            // msec is a position in milliseconds from the start of the clip.
            mediaPlayer.seekTo(msec);
        }
    }

    /**
	 * 设置每次播放前 都要把页面对应的listener传入进来
	 * @param listener
	 */
	public void setListener(MediaPlayerListener listener) {
		this.listener = listener;
	}
	
	
}
