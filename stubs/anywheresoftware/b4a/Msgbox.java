// Stand-in for the B4A runtime (anywheresoftware.b4a.Msgbox): modal dialogs. A dialog is shown and the
// caller waits, running the main thread's message queue, until a button is pressed or the dialog is
// dismissed (also by the activity pausing: dismiss(true)).
package anywheresoftware.b4a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
    /** Set while the boilerplate dismisses the dialogs of a pausing activity. */
    public static boolean isDismissing;

    private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

    /** Dismisses the modal dialogs that are waiting (the activity is pausing). */
    public static void dismiss(boolean includeDialogs) {
        if (open.isEmpty())
            return;
        isDismissing = true;
        for (Dialog d : new ArrayList<Dialog>(open)) {
            try {
                d.dismiss();
            } catch (RuntimeException e) {
                // window already gone
            }
        }
    }

    /**
     * Shows the dialog and runs the main looper's messages until the dialog is dismissed. result[0]
     * must be set by the dialog's button listeners; it is returned (its initial value when the dialog
     * is dismissed without a button).
     */
    public static int showAndWait(Dialog dialog, final int[] result) {
        if (Looper.myLooper() != Looper.getMainLooper())
            throw new IllegalStateException("Modal dialogs can only be shown from the main thread.");
        final boolean[] done = new boolean[1];
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                done[0] = true;
            }
        });
        open.add(dialog);
        try {
            dialog.show();
            loopUntil(done);
        } finally {
            open.remove(dialog);
        }
        return result[0];
    }

    private static Method next;
    private static Field messages;

    /** Runs the messages of the main thread's queue until done[0]. */
    private static void loopUntil(boolean[] done) {
        MessageQueue queue = Looper.myQueue();
        try {
            if (next == null) {
                next = MessageQueue.class.getDeclaredMethod("next");
                next.setAccessible(true);
            }
            boolean robolectric = "robolectric".equals(Build.FINGERPRINT);
            while (!done[0]) {
                if (robolectric && queue.isIdle()) {
                    // Robolectric's clock only moves when told: let time pass up to the next message
                    // (as it would on a device). With no message at all nothing can ever answer.
                    Message head = headMessage(queue);
                    if (head == null)
                        throw new IllegalStateException("A modal dialog (Msgbox) is waiting but nothing is queued on "
                                + "the main looper to answer it: post the button click before opening the dialog.");
                    if (head.getWhen() > SystemClock.uptimeMillis())
                        SystemClock.setCurrentTimeMillis(head.getWhen());
                }
                Message msg = (Message) next.invoke(queue);
                if (msg == null)
                    return; // quitting
                msg.getTarget().dispatchMessage(msg);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException)
                throw (RuntimeException) c;
            if (c instanceof Error)
                throw (Error) c;
            throw new RuntimeException(c);
        } catch (Exception e) {
            throw new RuntimeException("Cannot run the main message queue: " + e, e);
        }
    }

    private static Message headMessage(MessageQueue queue) throws Exception {
        if (messages == null) {
            messages = MessageQueue.class.getDeclaredField("mMessages");
            messages.setAccessible(true);
        }
        synchronized (queue) {
            return (Message) messages.get(queue);
        }
    }
}
