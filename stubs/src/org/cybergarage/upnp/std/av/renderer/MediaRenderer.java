// Stand-in for org.cybergarage.upnp.std.av.renderer.MediaRenderer (CyberLink for Java UPnP, not served
// here): an in-process renderer that plays with the stand-in video engine and shows no picture.
package org.cybergarage.upnp.std.av.renderer;

import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.Service;

/**
 * A MediaRenderer:1 device with the AVTransport:1 service (InstanceID 0):
 * <pre>
 * SetAVTransportURI(InstanceID, CurrentURI, CurrentURIMetaData)  the media to play; state STOPPED
 * Play(InstanceID, Speed)      opens CurrentURI: TRANSITIONING, then PLAYING, or STOPPED with
 *                              CurrentTransportStatus ERROR_OCCURRED when it cannot be opened;
 *                              STOPPED again at the media's end. False without a URI.
 * Stop(InstanceID)             STOPPED
 * GetTransportInfo(InstanceID) out: CurrentTransportState (NO_MEDIA_PRESENT, STOPPED, TRANSITIONING,
 *                              PLAYING), CurrentTransportStatus (OK, ERROR_OCCURRED), CurrentSpeed
 * </pre>
 */
public class MediaRenderer extends Device {

    public static final String DEVICE_TYPE = "urn:schemas-upnp-org:device:MediaRenderer:1";
    public static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";

    private final IjkPlayerManager engine = new IjkPlayerManager();
    private volatile String uri;
    private volatile String transportState = "NO_MEDIA_PRESENT";
    private volatile String transportStatus = "OK";

    public MediaRenderer(String friendlyName) {
        super(DEVICE_TYPE, friendlyName, "http://127.0.0.1/");
        addService(new Service(this, AV_TRANSPORT, "SetAVTransportURI", "Play", "Stop", "GetTransportInfo"));
        engine.setListener(new IjkPlayerManager.Listener() {
            @Override
            public void onPrepared() {
                transportState = "PLAYING";
            }

            @Override
            public void onError(String message) {
                transportStatus = "ERROR_OCCURRED";
                transportState = "STOPPED";
            }

            @Override
            public void onCompletion() {
                transportState = "STOPPED";
            }
        });
    }

    @Override
    protected synchronized boolean performAction(Action action) {
        switch (action.getName()) {
            case "SetAVTransportURI":
                String newUri = action.getArgumentValue("CurrentURI");
                if (newUri == null || newUri.isEmpty()) {
                    return false;
                }
                engine.stop();
                uri = newUri;
                transportState = "STOPPED";
                transportStatus = "OK";
                return true;
            case "Play":
                if (uri == null) {
                    return false;
                }
                transportStatus = "OK";
                transportState = "TRANSITIONING";
                engine.setDataSource(uri);
                engine.prepareAsync();
                return true;
            case "Stop":
                engine.stop();
                transportState = uri == null ? "NO_MEDIA_PRESENT" : "STOPPED";
                return true;
            case "GetTransportInfo":
                action.setArgumentValue("CurrentTransportState", transportState);
                action.setArgumentValue("CurrentTransportStatus", transportStatus);
                action.setArgumentValue("CurrentSpeed", "1");
                return true;
            default:
                return false;
        }
    }
}
