// Stand-in for a library's named thread factory (shrunk name; not served): plain daemon threads.
package dc;

public class a_2 implements java.util.concurrent.ThreadFactory {
    @Override public Thread newThread(Runnable runnable) { Thread thread = new Thread(runnable); thread.setDaemon(true); return thread; }
}
