/*
 * Passes the binder from the connection callback to a waiting thread through a one-slot queue:
 * onServiceConnected puts it in, and takeBinder blocks until it arrives.
 */
package cmcm.com.keyboard.themeapk.base;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

final class BlockingServiceConnection implements ServiceConnection{
    private final LinkedBlockingQueue<IBinder> binderQueue=new LinkedBlockingQueue<IBinder>(1);
    boolean binderTaken=false;
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try{
            this.binderQueue.put(service);
        }catch(InterruptedException e){}
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
    /**
     * Callable once only; a second call throws IllegalStateException even while the first is still
     * waiting.
     */
    public IBinder takeBinder()throws InterruptedException{
        if(binderTaken){
            throw new IllegalStateException();
        }else{
            binderTaken=true;
            return this.binderQueue.take();
        }
    }
}
