/*
 * Sends UPnP AVTransport control actions to a renderer Device, to set a media URI and play it, or
 * to stop it. Each call is queued on one worker thread, so actions run in the order they were
 * called and never overlap. Results go to the PlayerMonitor set beforehand; if none is set,
 * results are dropped.
 */
package com.evvovo.cast.dlna.control;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.Service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * Drives a renderer's AVTransport:1 service (instance 0) with UPnP control actions, one at a time
 * on a worker thread, as they go over the network.
 */
public class MultiPointController implements IController {

    private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";

    /**
     * A single thread, so a stop queued after a play runs only once the play's two network actions
     * have finished.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private PlayerMonitor monitor;

    @Override
    public void setPlayMonitor(PlayerMonitor monitor) {
        this.monitor = monitor;
    }

    /** Sets the URL as the device's media and plays it. */
    @Override
    public void play(Device device, String url) {
        // The order is onPreparing, then SetAVTransportURI, then Play, then onPlay or onError. Any
        // missing service or action, or any failed post, ends in onError.
        worker.execute(() -> {
            if (monitor != null) {
                monitor.onPreparing();
            }
            Action setUri = action(device, "SetAVTransportURI");
            boolean ok = false;
            if (setUri != null) {
                setUri.setArgumentValue("CurrentURI", url);
                setUri.setArgumentValue("CurrentURIMetaData", "");
                // Play is looked up before SetAVTransportURI is posted. If the device has no Play
                // action, the URI is still sent, but ok stays false.
                Action play = action(device, "Play");
                // Play is posted only after the device has accepted the URI.
                if (setUri.postControlAction() && play != null) {
                    play.setArgumentValue("Speed", "1");
                    ok = play.postControlAction();
                }
            }
            Timber.d("cast play %s: %s", url, ok);
            if (monitor != null) {
                if (ok) {
                    monitor.onPlay();
                } else {
                    monitor.onError();
                }
            }
        });
    }

    @Override
    public void stop(Device device) {
        worker.execute(() -> {
            Action stop = action(device, "Stop");
            // onStop is reported only when Stop is posted with success. A failed or missing Stop
            // reports nothing, not even onError.
            if (stop != null && stop.postControlAction() && monitor != null) {
                monitor.onStop();
            }
        });
    }

    /**
     * Returns null when the device is null, has no AVTransport:1 service, or lacks the named
     * action. Otherwise the action is returned with InstanceID set to 0, which AVTransport actions
     * take.
     */
    private static Action action(Device device, String name) {
        Service service = device == null ? null : device.getService(AV_TRANSPORT);
        Action action = service == null ? null : service.getAction(name);
        if (action != null) {
            action.setArgumentValue("InstanceID", "0");
        }
        return action;
    }
}
