/*
 * Lazily created singleton that ties together the tracker registry, the foreground detector and an
 * observer built by the e_2 factory. register must run before activate or deactivate, because both
 * call the observer it creates. a(f) stores the value returned by getVolume and forwards it to
 * every active tracker.
 */
package app.tracking;

import android.content.Context;
import android.os.Handler;

import d5.a_2;
import d5.b_2;
import d5.c_2;
import d5.d_2;
import d5.e_2;
import f5.l_2;

import java.util.Iterator;

public class TrackerManager
    implements c_2, ForegroundDetector.BackgroundListener
{

    private static TrackerManager instance;
    private final b_2 config;
    private final e_2 factory;
    private d_2 observer;
    private TrackerRegistry registry;
    private float volume;

    public TrackerManager(e_2 factory1, b_2 config1)
    {
        volume = 0;
        factory = factory1;
        config = config1;
    }

    public static TrackerManager getInstance()
    {
        // The first call builds fresh b_2 and e_2 instances; later calls reuse the same manager.
        if(instance == null)
        {
            b_2 config1 = new b_2();
            e_2 factory1 = new e_2();
            instance = new TrackerManager(factory1, config1);
        }
        return instance;
    }

    private TrackerRegistry getRegistry()
    {
        // Resolved on first use and cached afterwards.
        if(registry == null)
            registry = TrackerRegistry.getInstance();
        return registry;
    }

    @Override
    public void a(float f)
    {
        volume = f;
        for(Iterator iterator = getRegistry().getActiveTrackers().iterator(); iterator.hasNext(); ((l_2)iterator.next()).u().b(f));
    }

    public void activate()
    {
        ForegroundDetector.getInstance().setListener(this);
        // The listener is set before start, so start's own broadcast and every later change both
        // reach this manager.
        ForegroundDetector.getInstance().start();
        ur.a_2.p().c();
        observer.a();
    }

    public void deactivate()
    {
        ur.a_2.p().h();
        ForegroundDetector.getInstance().stop();
        observer.c();
    }

    public float getVolume()
    {
        return volume;
    }

    @Override
    public void onBackgroundChanged(boolean flag)
    {
        // The foreground case calls the same c() that activate calls, and the background case
        // calls k().
        if(flag)
            ur.a_2.p().c();
        else
            ur.a_2.p().k();
    }

    public void register(Context context)
    {
        a_2 settings = config.a();
        // A new observer replaces any earlier one, built with a Handler on the calling thread's
        // looper.
        observer = factory.a(new Handler(), context, settings, this);
    }
}
