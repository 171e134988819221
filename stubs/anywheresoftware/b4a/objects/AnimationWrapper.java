// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.AnimationWrapper): view animations; raises
// <eventname>_animationend when one ends.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationWrapper extends AbsObjectWrapper<Animation> {

    public void InitializeAlpha(BA ba, String eventName, float fromAlpha, float toAlpha) {
        init(ba, eventName, new AlphaAnimation(fromAlpha, toAlpha));
    }

    /** Scales around the centre of the view. */
    public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY,
            View view) {
        // The view argument is ignored here; the pivot is half the size of whichever view runs the
        // animation, while B4A computes it from the given view.
        init(ba, eventName, new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f));
    }

    private void init(final BA ba, String eventName, Animation a) {
        a.setDuration(1000);
        setObject(a);
        final String ev = eventName == null ? "" : eventName.toLowerCase(BA.cul);
        if (ev.length() > 0 && ba != null) {
            a.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    ba.raiseEvent(AnimationWrapper.this, ev + "_animationend");
                }
            });
        }
    }

    public void setDuration(long ms) {
        getObject().setDuration(ms);
    }

    /** -1 repeats forever. */
    public void setRepeatCount(int count) {
        getObject().setRepeatCount(count);
    }

    /** Animation.RESTART or Animation.REVERSE. */
    public void setRepeatMode(int mode) {
        getObject().setRepeatMode(mode);
    }

    public void Start(View view) {
        view.startAnimation(getObject());
    }

    public void Stop(View view) {
        if (view.getAnimation() == getObject())
            view.clearAnimation();
    }
}
