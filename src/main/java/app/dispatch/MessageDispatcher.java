/*
 * Routes Android Handler messages to one of several targets, chosen once by the kind passed at
 * construction. Kind 0 forwards sound-loading events to the PianoSoundManager callback, kind 1
 * drives a PianoView, kind 2 flushes a LocalBroadcastManager, kinds 3 to 7 update fields of their
 * targets, and any other kind queues MediaCodec input buffers. The target is stored as Object and
 * cast inside handleMessage, so a handler built with a kind that does not match its target's class
 * throws ClassCastException on its first message. Within each kind, message.what picks the action
 * and unknown codes are ignored, except in the codec kind, which records them as errors.
 */
package app.dispatch;

import F0.F_2;
import F0.y_2;

import G0.J_2;
import G0.o_2;
import G0.p_2;
import G0.u_2;
import G0.w_2;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.oblabex.pianoview.entity.PianoKey;
import com.oblabex.pianoview.view.PianoView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import listener.AutoPlayListener;
import listener.SongSelectListener;
import playback.PlaybackNote;

public final class MessageDispatcher extends Handler {
    /**
     * Fixed at construction; selects the switch branch in handleMessage for every message this
     * handler receives.
     */
    public final int kind;
    /**
     * The object each branch casts and acts on; the class it must have depends on kind.
     */
    public final Object target;

    /**
     * Messages run on the given looper, such as the main looper PianoSoundManager passes in.
     */
    public MessageDispatcher(Object target, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleMessage(Message message) {
        // Holds the pooled parameter object only for codec commands 0 and 1, so the shared tail
        // can return it to the pool; every other path leaves it null.
        d5.c_2 poll = null;
        switch (this.kind) {
            case 0:
                super.handleMessage(message);
                // A null callback drops every loading message. what 1 starts, 2 finishes, 3
                // carries an Exception and 4 carries an Integer percent, such as the 100 posted
                // once all 88 samples are loaded.
                SongSelectListener songSelectListener = ((PianoSoundManager) this.target).callback;
                if (songSelectListener != null) {
                    int loadWhat = message.what;
                    if (loadWhat != 1) {
                        if (loadWhat != 2) {
                            if (loadWhat != 3) {
                                if (loadWhat == 4) {
                                    songSelectListener.onLoadProgress((Integer) message.obj);
                                    break;
                                }
                            } else {
                                songSelectListener.onLoadError((Exception) message.obj);
                                break;
                            }
                        } else {
                            songSelectListener.onLoadFinished();
                            break;
                        }
                    } else {
                        songSelectListener.onLoadStart();
                        break;
                    }
                }
                break;
            case 1:
                int mode = PianoView.DEFAULT_MODE;
                // what 0 does nothing, 1 ends auto-play, 2 and 3 press and release the PianoKey in
                // obj, and 4 redraws the keys.
                PianoView pianoView = (PianoView) this.target;
                int keyWhat = message.what;
                if (keyWhat != 0) {
                    if (keyWhat != 1) {
                        if (keyWhat != 2) {
                            if (keyWhat != 3) {
                                if (keyWhat == 4) {
                                    pianoView.refreshKeys();
                                    break;
                                }
                            } else {
                                Object obj = message.obj;
                                if (obj != null) {
                                    try {
                                        // Any exception from the cast or the view calls is
                                        // swallowed, so a bad obj does not stop the looper.
                                        PianoKey pianoKey = (PianoKey) obj;
                                        pianoView.focusKey(pianoKey);
                                        pianoView.releaseKey(-1, null, pianoKey);
                                        break;
                                    } catch (Exception e) {
                                        e.getMessage();
                                        break;
                                    }
                                }
                            }
                        } else {
                            Object obj2 = message.obj;
                            if (obj2 != null) {
                                try {
                                    PianoKey pianoKey2 = (PianoKey) obj2;
                                    pianoView.focusKey(pianoKey2);
                                    pianoView.pressKey(-1, null, pianoKey2);
                                    break;
                                } catch (Exception e2) {
                                    e2.getMessage();
                                    break;
                                }
                            }
                        }
                    } else {
                        // Auto-play ends by re-enabling touch input, dropping queued notes and
                        // marking each playing note inactive before the list is cleared, so
                        // references held elsewhere see active as false.
                        pianoView.autoPlaying = false;
                        pianoView.setCanPress(true);
                        pianoView.pendingNotes.clear();
                        ArrayList arrayList = pianoView.playingNotes;
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            ((PlaybackNote) it.next()).active = false;
                        }
                        arrayList.clear();
                        AutoPlayListener autoPlayListener = pianoView.autoPlayListener;
                        if (autoPlayListener != null) {
                            // The listener is told only after the view state has been reset.
                            autoPlayListener.onAutoPlayFinished();
                            break;
                        }
                    }
                }
                break;
            case 2:
                if (message.what != 1) {
                    super.handleMessage(message);
                    break;
                } else {
                    // executePendingBroadcasts is package-private in the served library.
                    try {
                        // Looked up on each message; a missing method becomes an
                        // IllegalStateException thrown on the looper thread.
                        java.lang.reflect.Method execute = LocalBroadcastManager.class.getDeclaredMethod("executePendingBroadcasts");
                        execute.setAccessible(true);
                        execute.invoke(this.target);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    break;
                }
            case 3:
                if (message.what == 1) {
                    List list = (List) message.obj;
                    F0.g_2 chooserDialog = (F0.g_2) this.target;
                    // Stamps the update time, then replaces the contents of l in place so the list
                    // object itself stays the same before m is notified.
                    chooserDialog.p = SystemClock.uptimeMillis();
                    chooserDialog.l.clear();
                    chooserDialog.l.addAll(list);
                    chooserDialog.m.notifyDataSetChanged();
                    break;
                }
                break;
            case 4:
                if (message.what == 1) {
                    List list2 = (List) message.obj;
                    y_2 dynamicChooserDialog = (y_2) this.target;
                    // Same steps as kind 3, but the time goes to r and m is notified through a().
                    dynamicChooserDialog.r = SystemClock.uptimeMillis();
                    dynamicChooserDialog.l.clear();
                    dynamicChooserDialog.l.addAll(list2);
                    dynamicChooserDialog.m.a();
                    break;
                }
                break;
            case 5:
                int routeWhat = message.what;
                F_2 controllerDialog = (F_2) this.target;
                if (routeWhat == 1) {
                    // what 2 acts only while y is set; clearing y first means a repeated what 2
                    // does nothing.
                    controllerDialog.m();
                    break;
                } else if (routeWhat == 2 && controllerDialog.y != null) {
                    controllerDialog.y = null;
                    controllerDialog.n();
                    break;
                }
                break;
            case 6:
                int replyWhat = message.what;
                // arg1 carries the request id used as the key into j.
                int requestId = message.arg1;
                Object reply = message.obj;
                Bundle data = message.peekData();
                G0.d_2 connection = (G0.d_2) this.target;
                J_2 pending = (J_2) connection.j.get(requestId);
                if (pending != null) {
                    // The entry is removed before dispatch, so each request id is answered at most
                    // once; replies for unknown ids are ignored.
                    connection.j.remove(requestId);
                    if (replyWhat != 3) {
                        if (replyWhat == 4) {
                            if (data != null) {
                                data.getString("error");
                            }
                            Objects.toString((Bundle) reply);
                            break;
                        }
                    } else {
                        // Only what 3 passes the reply Bundle on to the pending request.
                        pending.a((Bundle) reply);
                        break;
                    }
                }
                break;
            case 7:
                int providerWhat = message.what;
                o_2 provider = (o_2) this.target;
                if (providerWhat != 1) {
                    if (providerWhat == 2) {
                        // what 2 clears flag h, then passes the provider's own field g to its
                        // method g.
                        provider.h = false;
                        provider.g(provider.g);
                        break;
                    }
                } else {
                    // what 1 clears j; when f is set and the router's d finds an entry for this
                    // provider, descriptor i is handed to the router's k, and a null from d drops
                    // the update.
                    provider.j = false;
                    z1.f_2 providerCallback = provider.f;
                    if (providerCallback != null) {
                        p_2 descriptor = provider.i;
                        u_2 router = (u_2) providerCallback.c;
                        w_2 info = router.d(provider);
                        if (info != null) {
                            router.k(info, descriptor);
                            break;
                        }
                    }
                }
                break;
            default:
                d5.d_2 enqueuer = (d5.d_2) this.target;
                int command = message.what;
                if (command != 0) {
                    if (command != 1) {
                        if (command != 2) {
                            // Any command other than 0 to 2 is recorded as an error whose message
                            // is the what value, for example IllegalStateException("7").
                            AtomicReference atomicReference = enqueuer.d;
                            IllegalStateException illegalStateException = new IllegalStateException(String.valueOf(message.what));
                            // Record the error unless another one is already pending
                            while (!atomicReference.compareAndSet(null, illegalStateException) && atomicReference.get() == null) {
                            }
                            break;
                        } else {
                            enqueuer.e.d();
                            break;
                        }
                    } else {
                        // Secure queueing passes the crypto info from c with offset 0, and the
                        // call is made under the shared lock d5.d_2.h.
                        poll = (d5.c_2) message.obj;
                        int index = poll.a;
                        MediaCodec.CryptoInfo cryptoInfo = poll.c;
                        long timeUs = poll.d;
                        int flags = poll.e;
                        try {
                            synchronized (d5.d_2.h) {
                                enqueuer.a.queueSecureInputBuffer(index, 0, cryptoInfo, timeUs, flags);
                            }
                        } catch (RuntimeException e3) {
                            // Codec failures are stored in d instead of escaping handleMessage.
                            AtomicReference atomicReference2 = enqueuer.d;
                            while (!atomicReference2.compareAndSet(null, e3) && atomicReference2.get() == null) {
                            }
                        }
                    }
                } else {
                    // Plain queueing sends b bytes from offset 0 of buffer index a, with timestamp
                    // d and flags e.
                    poll = (d5.c_2) message.obj;
                    int index2 = poll.a;
                    int size = poll.b;
                    long timeUs2 = poll.d;
                    int flags2 = poll.e;
                    try {
                        enqueuer.a.queueInputBuffer(index2, 0, size, timeUs2, flags2);
                    } catch (RuntimeException e4) {
                        AtomicReference atomicReference3 = enqueuer.d;
                        while (!atomicReference3.compareAndSet(null, e4) && atomicReference3.get() == null) {
                        }
                    }
                }
                // Return the parameters to the shared pool
                if (poll != null) {
                    // The parameter object goes back to pool g under that pool's lock even when
                    // queueing failed, so whoever posted it must not touch it afterwards.
                    synchronized (d5.d_2.g) {
                        d5.d_2.g.add(poll);
                    }
                    break;
                }
                break;
        }
    }

    /**
     * Handler() binds to the calling thread's Looper, so this constructor must run on a thread
     * that has one, or Handler throws.
     */
    public MessageDispatcher(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixed to kind 6 on the main looper, so replies reach the connection on the main thread.
     */
    public MessageDispatcher(G0.d_2 connection) {
        super(Looper.getMainLooper());
        this.kind = 6;
        this.target = connection;
    }
}
