/*
 * Keeps one static, shared list of running tweens and steps each of them once per update() call.
 * startTween builds the tween type that matches the target. It then runs that tween once,
 * registers it, or parks it in delayedTweens until a posted runnable or its onDone adds it. While
 * update() iterates, add and remove go into pendingAdds and pendingRemoves instead. These queues
 * are applied after the pass, so the list is not changed mid-iteration.
 */
package com.cmcm.gl.engine.c3dengine.tween;

import com.cmcm.gl.engine.c3dengine.Engine;
import com.cmcm.gl.engine.c3dengine.batch.SpriteItem;
import com.cmcm.gl.engine.c3dengine.particle.TweenSprite;
import com.cmcm.gl.engine.c3dengine.text.Mesh;
import com.cmcm.gl.engine.c3dengine.tween.action.GroupTween;
import com.cmcm.gl.engine.c3dengine.tween.action.MeshTween;
import com.cmcm.gl.engine.c3dengine.tween.action.ParticleTween;
import com.cmcm.gl.engine.c3dengine.tween.action.SpriteTween;
import com.cmcm.gl.engine.c3dengine.tween.action.Tween;
import com.cmcm.gl.engine.c3dengine.tween.target.Group;
import com.cmcm.gl.engine.c3dengine.tween.target.Tweenable;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

public class TweenManager {

    /**
     * True only during the run loop of update(); add and remove read it to choose between queueing
     * and changing the list directly.
     */
    private static boolean updating = false;
    private static Vector<Tween> tweens = new Vector<Tween>();

    // Additions and removals requested while update() runs are applied after it.
    private static ArrayList<Tween> pendingAdds = new ArrayList<Tween>();

    private static ArrayList<Tween> pendingRemoves = new ArrayList<Tween>();

    private static Engine host;

    // Delayed tweens still waiting for their start.
    static Vector<Tween> delayedTweens = new Vector<Tween>();

    public static void update() {
        updating = true;

        // The host is notified whenever at least one tween is registered, even if every one was
        // skipped.
        if (tweens.size() > 0) {

            Enumeration<Tween> e = tweens.elements();

            while (e.hasMoreElements()) {
                Tween ts = e.nextElement();
                if (ts == null) {
                    continue;
                }
                // Tweens removed during this pass are only flagged, so they are skipped here until
                // the queued removal applies.
                if (ts.removed) {
                    continue;
                }
                ts.run();
            }

            notifyHost();

        }

        updating = false;

        // The flag is already cleared, so add and remove now change the list directly. Additions
        // apply before removals, so a tween added and removed in one pass ends up removed.
        while (pendingAdds.isEmpty() == false) {
            Tween t = pendingAdds.remove(0);
            add(t);
        }

        while (pendingRemoves.isEmpty() == false) {
            Tween t = pendingRemoves.remove(0);
            remove(t);
        }

    }

    public static void setHost(Engine h) {
        host = h;
    }

    public static void add(Tween tween) {
        if (updating) {
            pendingAdds.add(tween);
        } else {
            tweens.addElement(tween);
        }
    }

    public static void removeTweenOf(Tweenable object) {


        if (object == null) {
            return;
        }

        // Clearing onDone and dropping the tween from delayedTweens stops a pending delayed start
        // from registering it later. The state's finish callbacks still run.
        final Tween child = object.getTweenChild();

        if (child != null) {
            remove(child);
            if (child.getOnDone() != null) {
                child.setOnDone(null);
            }
            object.setTweenChild(null);
            child.getState().finish();
            delayedTweens.remove(child);
        }
    }

    public static void startTween(Tweenable object, int duration, final TweenState tweenState) {


        if (object == null) {
            return;
        }

        // Missing interpolators default to QUAD_OUT, e.g. progress 0.5 eases to 0.75.
        if (tweenState.getInterpolator() == null) {
            tweenState.setInterpolator(Eases.QUAD_OUT);
        }

        final Tween tween;
        if (object instanceof Mesh) {
            tween = new MeshTween((Mesh) object, duration, tweenState);
        } else if (object instanceof Group) {
            tween = new GroupTween((Group) object, duration, tweenState);
        } else if (object instanceof SpriteItem) {
            tween = new SpriteTween((SpriteItem) object, duration, tweenState);
        } else if (object instanceof TweenSprite) {
            tween = new ParticleTween((TweenSprite) object, duration, tweenState);
        } else {
            // Any other target type gets no tween, and nothing is scheduled.
            return;
        }

        // A delayed tween is not registered yet; being in delayedTweens marks it as still awaiting
        // its start.
        if (tweenState.delaySet) {
            delayedTweens.add(tween);
            final Runnable delayedStart = new Runnable() {
                public void run() {
                    // The contains check lets the start happen once, even if both the posted
                    // runnable and onDone fire. It also lets removeTweenOf cancel the start.
                    if (delayedTweens.contains(tween)) {
                        delayedTweens.remove(tween);
                        // Only MeshTween and SpriteTween are refreshed before registration; group
                        // and particle tweens are added as built.
                        if (tween instanceof MeshTween) {
                            ((MeshTween) tween).refresh();
                        } else {
                            if (tween instanceof SpriteTween) {
                                ((SpriteTween) tween).refresh();
                            }
                        }
                        add(tween);
                    }
                }
            };
            tween.setOnDone(delayedStart);
            // Without a host nothing is posted, so the tween starts only if its onDone gets
            // invoked.
            if (host != null) {
                Engine.getHandler().postDelayed(delayedStart, tweenState.delay);
            }
        } else {
            // A zero duration runs the tween a single time without ever registering it.
            if (duration == 0) {
                tween.run();
            } else {
                add(tween);
            }
        }
    }

    private static void notifyHost() {
        if (host != null) {
            host.onTweensChanged();
        }
    }

    public static void remove(Tween t) {

        // The removed flag is set only on this queued path, so update() skips the tween for the
        // rest of the pass.
        if (updating) {
            t.removed = true;
            pendingRemoves.add(t);
        } else {
            tweens.removeElement(t);
        }

    }

}
