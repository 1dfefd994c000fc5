/*
 * Shows three star images, each with a flipper image, either all at once as a lit and unlit
 * pattern or one after another with animation. showStarsDelayed resets the images and subscribes
 * an RxJava interval whose values are observed on the Android main thread; the observer shows one
 * star per tick. A star is lit, and its flipper animated, only when the requested count reaches
 * that position. The interval's disposable is kept in mDisposables and removed after tick 2, which
 * disposes it. The other public methods resize, hide or set the stars directly, and several are
 * just other names for the same two entry points.
 */
package com.garvafen.basemoudle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.garvafen.basemoudle.interfacer.AnimationEndListener;
import com.garvafen.basemoudle.utils.AnimationHelper;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.example.basemoudle.R;
import com.example.basemoudle.databinding.ThreeStarLayoutBinding;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.concurrent.TimeUnit;

public class ThreeStarView extends RelativeLayout {
    /**
     * Holds the interval subscriptions; removing an entry from a CompositeDisposable also disposes
     * it.
     */
    io.reactivex.disposables.CompositeDisposable mDisposables = new io.reactivex.disposables.CompositeDisposable();
    private ThreeStarLayoutBinding mBinding;
    private Context mContext;

    public ThreeStarView(Context context) {
        super(context);
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each constructor inflates three_star_layout with data binding, attached to this view, so
        // mBinding is ready before any setter runs.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.three_star_layout, this, true);
    }

    public ThreeStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.three_star_layout, this, true);
    }

    public ThreeStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.three_star_layout, this, true);
    }


    /**
     * Builds the observer for one animated run; starSize is the number of stars to light, compared
     * with each tick index.
     */
    private Observer createStarObserver(final int starSize) {
        return new Observer<Long>() {
            private io.reactivex.disposables.Disposable mDisposable;

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // The subscription is kept per observer so tick 2 can remove and dispose exactly
                // this run's interval.
                mDisposable = d;
                mDisposables.add(d);
                LogUtils.log("test1112233","11");
            }

            @Override
            public void onNext(Long aLong) {
                LogUtils.log("onnext",aLong + "___");
                // Tick 0 always shows the first star, whose image showStarsDelayed set to the lit
                // one, and animates its flipper, which hides itself when its animation ends.
                if (aLong == 0) {
                    mBinding.ivFirstStar.setVisibility(View.VISIBLE);
                    mBinding.ivFirstFlipper.setVisibility(View.VISIBLE);
                    AnimationHelper.getInstance().startScaleAlpha(mBinding.ivFirstStar, false, true, 1f, 1.2f, false,
                            true, 400, null);
                    AnimationHelper.getInstance().startScaleAlpha(mBinding.ivFirstFlipper, false, false, 1f, 2.6f, true,
                            false, 500, new AnimationEndListener() {
                                @Override
                                public void onAnimationEnd() {
                                    mBinding.ivFirstFlipper.setVisibility(GONE);
                                }
                            });
                } else if (aLong == 1) {
                    mBinding.ivSecondStar.setVisibility(View.VISIBLE);
                    // The second star is lit only for a count of 2 or more; otherwise it gets the
                    // unlit image and animates without its flipper, which stays gone.
                    if (starSize <= 1) {
                        mBinding.ivSecondStar.setImageResource(R.drawable.toef_chivox_unstar);
                        AnimationHelper.getInstance().startScaleAlpha(mBinding.ivSecondStar, false, true, 1f, 1.2f,
                                false, true, 400, null);
                        mBinding.ivSecondFlipper.setVisibility(GONE);
                    } else {
                        mBinding.ivSecondStar.setImageResource(R.drawable.toef_chivox_star);
                        mBinding.ivSecondFlipper.setVisibility(View.VISIBLE);
                        AnimationHelper.getInstance().startScaleAlpha(mBinding.ivSecondStar, false, true, 1f, 1.2f, false,
                                true, 400, null);
                        AnimationHelper.getInstance().startScaleAlpha(mBinding.ivSecondFlipper, false, false, 1f, 2.6f,
                                true, false, 500, new AnimationEndListener() {
                                    @Override
                                    public void onAnimationEnd() {
                                        mBinding.ivSecondFlipper.setVisibility(GONE);
                                    }
                                });
                    }
                } else if (aLong == 2) {
                    mBinding.ivThirdStar.setVisibility(View.VISIBLE);
                    // Same rule for the third star, lit only for a count of 3 or more. E.g. a
                    // count of 2 with a 500 ms delay shows the first star at 500 ms, the second
                    // lit with its flipper at 1000 ms, and the third unlit at 1500 ms.
                    if (starSize <= 2) {
                        mBinding.ivThirdStar.setImageResource(R.drawable.toef_chivox_unstar);
                        AnimationHelper.getInstance().startScaleAlpha(mBinding.ivThirdStar, false, true, 1f, 1.2f, false,
                                true, 400, null);
                        mBinding.ivThirdFlipper.setVisibility(GONE);
                    } else {
                        mBinding.ivThirdStar.setImageResource(R.drawable.toef_chivox_star);
                        mBinding.ivThirdFlipper.setVisibility(View.VISIBLE);
                        AnimationHelper.getInstance().startScaleAlpha(mBinding.ivThirdStar, false, true, 1f, 1.2f, false,
                                true, 400, null);
                        AnimationHelper.getInstance().startScaleAlpha(mBinding.ivThirdFlipper, false, false, 1f, 2.6f,
                                true, false, 500, new AnimationEndListener() {
                                    @Override
                                    public void onAnimationEnd() {
                                        mBinding.ivThirdFlipper.setVisibility(GONE);
                                    }
                                });
                    }
                    // Removing the disposable disposes it, so the interval stops after its third
                    // tick.
                    mDisposables.remove(mDisposable);
                }
            }


            @Override
            public void onError(Throwable e) {
                LogUtils.log("test1112233",starSize + e.toString());
            }

            @Override
            public void onComplete() {
                LogUtils.log("test1112233",starSize + "__");
            }
        };
    }

    public void setStarSizes(int starSize, int flipperStarSize) {
        // starSize goes to all three stars and flipperStarSize to all three flippers, each through
        // StringUtils2.dipToPx. The params are cast to RelativeLayout.LayoutParams, so each of
        // these views has to sit in a RelativeLayout.
        LayoutParams layoutParamsFirstStart = (LayoutParams) mBinding.ivFirstStar.getLayoutParams();
        layoutParamsFirstStart.width = StringUtils2.dipToPx(mContext, starSize);
        layoutParamsFirstStart.height = StringUtils2.dipToPx(mContext, starSize);
        // The first star gets a right margin of 12 and the third a left margin of 12, spacing them
        // from the second; setMargins writes all four sides, replacing the layout's other margins.
        layoutParamsFirstStart.setMargins(0, 0, StringUtils2.dipToPx(mContext, 12f), 0);
        mBinding.ivFirstStar.setLayoutParams(layoutParamsFirstStart);

        LayoutParams layoutParamsSecondStart = (LayoutParams) mBinding.ivSecondStar.getLayoutParams();
        layoutParamsSecondStart.width = StringUtils2.dipToPx(mContext, starSize);
        layoutParamsSecondStart.height = StringUtils2.dipToPx(mContext, starSize);
        mBinding.ivSecondStar.setLayoutParams(layoutParamsSecondStart);

        LayoutParams layoutParamsThirdStart = (LayoutParams) mBinding.ivThirdStar.getLayoutParams();
        layoutParamsThirdStart.width = StringUtils2.dipToPx(mContext, starSize);
        layoutParamsThirdStart.height = StringUtils2.dipToPx(mContext, starSize);
        layoutParamsThirdStart.setMargins(StringUtils2.dipToPx(mContext, 12f), 0, 0, 0);
        mBinding.ivThirdStar.setLayoutParams(layoutParamsThirdStart);

        LayoutParams layoutParamsFirstFlipper = (LayoutParams) mBinding.ivFirstFlipper.getLayoutParams();
        layoutParamsFirstFlipper.width = StringUtils2.dipToPx(mContext, flipperStarSize);
        layoutParamsFirstFlipper.height = StringUtils2.dipToPx(mContext, flipperStarSize);
        mBinding.ivFirstFlipper.setLayoutParams(layoutParamsFirstFlipper);

        LayoutParams layoutParamsSecondFlipper = (LayoutParams) mBinding.ivSecondFlipper.getLayoutParams();
        layoutParamsSecondFlipper.width = StringUtils2.dipToPx(mContext, flipperStarSize);
        layoutParamsSecondFlipper.height = StringUtils2.dipToPx(mContext, flipperStarSize);
        mBinding.ivSecondFlipper.setLayoutParams(layoutParamsSecondFlipper);

        LayoutParams layoutParamsThirdFlipper = (LayoutParams) mBinding.ivThirdFlipper.getLayoutParams();
        layoutParamsThirdFlipper.width = StringUtils2.dipToPx(mContext, flipperStarSize);
        layoutParamsThirdFlipper.height = StringUtils2.dipToPx(mContext, flipperStarSize);
        mBinding.ivThirdFlipper.setLayoutParams(layoutParamsThirdFlipper);
    }

    /**
     * 依次显示3个星星，根据starCount数点亮对应的星星
     *
     * @param starCount 星星总数
     * @param delay 每个星星出现的间隔（毫秒）
     */
    public void showStarsDelayed(final int starCount, long delay) {
        LogUtils.log("test1112233","" + starCount);
        // Only the images are reset here; the second and third stars become visible as their ticks
        // arrive, and the first star always starts lit.
        mBinding.ivFirstStar.setImageResource(R.drawable.toef_chivox_star);
        mBinding.ivSecondStar.setImageResource(R.drawable.toef_chivox_unstar);
        mBinding.ivThirdStar.setImageResource(R.drawable.toef_chivox_unstar);
        // Each call subscribes a new interval, so calling again before tick 2 runs two sequences
        // side by side.
        scheduleStar(starCount, delay);
    }

    /**
     * 显示3个星星，并根据starCount点亮对应数量的星星
     * @param starCount  点亮的星星数
     */
    public void showStarCount(int starCount) {
        LogUtils.log("test1112233666","234" + starCount);
        mBinding.ivFirstStar.setVisibility(VISIBLE);
        mBinding.ivSecondStar.setVisibility(VISIBLE);
        mBinding.ivThirdStar.setVisibility(VISIBLE);

        // Baseline of one lit star. Counts 1, 2 and 3 then set their own patterns, and any other
        // count, 0 included, keeps this baseline.
        mBinding.ivFirstStar.setImageResource(R.drawable.toef_chivox_star);
        mBinding.ivSecondStar.setImageResource(R.drawable.toef_chivox_unstar);
        mBinding.ivThirdStar.setImageResource(R.drawable.toef_chivox_unstar);

        if (starCount == 1) {
            mBinding.ivFirstStar.setImageResource(R.drawable.toef_chivox_star);
            mBinding.ivSecondStar.setImageResource(R.drawable.toef_chivox_unstar);
            mBinding.ivThirdStar.setImageResource(R.drawable.toef_chivox_unstar);
        } else if (starCount == 2) {
            mBinding.ivFirstStar.setImageResource(R.drawable.toef_chivox_star);
            mBinding.ivSecondStar.setImageResource(R.drawable.toef_chivox_star);
            mBinding.ivThirdStar.setImageResource(R.drawable.toef_chivox_unstar);
        } else if (starCount == 3) {
            mBinding.ivFirstStar.setImageResource(R.drawable.toef_chivox_star);
            mBinding.ivSecondStar.setImageResource(R.drawable.toef_chivox_star);
            mBinding.ivThirdStar.setImageResource(R.drawable.toef_chivox_star);
        }
    }

    public void setInVisibleAllStar(boolean isShowAllStarView) {
        // True hides the three stars with INVISIBLE, which keeps their space in the layout; false
        // shows them. The flippers are left alone.
        if (isShowAllStarView) {
            mBinding.ivFirstStar.setVisibility(View.INVISIBLE);
            mBinding.ivSecondStar.setVisibility(View.INVISIBLE);
            mBinding.ivThirdStar.setVisibility(View.INVISIBLE);
        } else {
            mBinding.ivFirstStar.setVisibility(View.VISIBLE);
            mBinding.ivSecondStar.setVisibility(View.VISIBLE);
            mBinding.ivThirdStar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes the bottom margin of the second star and of its flipper directly on their existing
     * params.
     */
    public void setTwoStarMarginTop(int twoStarMarginTop) {
        ((MarginLayoutParams) mBinding.ivSecondStar.getLayoutParams()).bottomMargin = StringUtils2.dipToPx(getContext(), twoStarMarginTop);
        ((MarginLayoutParams) mBinding.ivSecondFlipper.getLayoutParams()).bottomMargin = StringUtils2.dipToPx(getContext(), twoStarMarginTop);
    }

    public void setViewVisible(int visible) {
        // Only hides: any value other than VISIBLE makes the stars INVISIBLE, and VISIBLE leaves
        // them as they are.
        if (visible != View.VISIBLE) {
            mBinding.ivFirstStar.setVisibility(View.INVISIBLE);
            mBinding.ivSecondStar.setVisibility(View.INVISIBLE);
            mBinding.ivThirdStar.setVisibility(View.INVISIBLE);
        }

    }

    private void scheduleStar(final int starCount, long delay) {
        // interval emits 0, 1, 2 and so on, the first after one full delay, on RxJava's
        // computation scheduler; observeOn moves each value to the main thread before any view is
        // touched.
        Observable.interval(delay, TimeUnit.MILLISECONDS)//
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())//
                .subscribe(createStarObserver(starCount));
    }

    // ------------------------------------------------------------ 调用方使用的其他写法

    /** 同 setStarSizes */
    public void setStarSize(int starSize, int flipperStarSize) {
        setStarSizes(starSize, flipperStarSize);
    }

    /** 直接点亮 starCount 颗星（同 showStarCount） */
    public void showStars(int starCount) {
        showStarCount(starCount);
    }

    /**
     * Same as showStarCount, as are showStars(int) and setStars.
     */
    public void setStarCount(int starCount) {
        showStarCount(starCount);
    }

    public void setStars(int starCount) {
        showStarCount(starCount);
    }

    /** 逐颗动画点亮 starCount 颗星，间隔 delay 毫秒（同 showStarsDelayed） */
    public void showStars(int starCount, long delay) {
        showStarsDelayed(starCount, delay);
    }

    /**
     * Same as showStarsDelayed, as are showStars(int, long), startStarAnimation, animateStars and
     * animateStarCount.
     */
    public void showStarsAnimated(int starCount, long delay) {
        showStarsDelayed(starCount, delay);
    }

    public void startStarAnimation(int starCount, long delay) {
        showStarsDelayed(starCount, delay);
    }

    public void animateStars(int starCount, long delay) {
        showStarsDelayed(starCount, delay);
    }

    public void animateStarCount(int starCount, long delay) {
        showStarsDelayed(starCount, delay);
    }
}
