// Stand-in for the WebRTC native library (org.webrtc, a customised libwebrtc build): plain Java, no media.
package org.webrtc;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Plays the far end itself: an offer is created at once, and an answer set on it brings up a remote
 * stream (one video and one audio track) and the CONNECTED state. Recording writes an empty file.
 */
public class PeerConnection {
    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum BundlePolicy { BALANCED, MAXBUNDLE, MAXCOMPAT }

    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    public enum KeyType { RSA, ECDSA }

    public enum RtcpMuxPolicy { NEGOTIATE, REQUIRE }

    public enum TcpCandidatePolicy { ENABLED, DISABLED }

    public enum TlsCertPolicy { TLS_CERT_POLICY_SECURE, TLS_CERT_POLICY_INSECURE_NO_CHECK }

    public interface Observer {
        default void onSignalingChange(SignalingState state) {
        }

        default void onIceConnectionChange(IceConnectionState state) {
        }

        default void onIceConnectionReceivingChange(boolean receiving) {
        }

        default void onIceGatheringChange(IceGatheringState state) {
        }

        default void onIceCandidate(IceCandidate candidate) {
        }

        default void onIceCandidatesRemoved(IceCandidate[] candidates) {
        }

        default void onAddStream(MediaStream stream) {
        }

        default void onRemoveStream(MediaStream stream) {
        }

        default void onDataChannel(DataChannel dataChannel) {
        }

        default void onRenegotiationNeeded() {
        }

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }

        default void onConnectionChange(PeerConnectionState newState) {
        }

        default void onCallInfoReport(String report, int ret, int type) {
        }

        default void onStartRecordStatuse(int status) {
        }

        default void onStopRecordStatuse(int status) {
        }

        default void onReportRecordTimestamp(int timestamp) {
        }
    }

    public static class IceServer {
        public final List<String> urls;

        private IceServer(String url) {
            urls = Collections.singletonList(url);
        }

        public static Builder builder(String url) {
            return new Builder(url);
        }

        public static class Builder {
            private final String url;

            Builder(String url) {
                this.url = url;
            }

            /**
             * Username and password are dropped in this stub, while the library's builder keeps
             * them for server authentication, so an ICE server built here carries only its URL.
             */
            public Builder setUsername(String username) {
                return this;
            }

            public Builder setPassword(String password) {
                return this;
            }

            public Builder setTlsCertPolicy(TlsCertPolicy policy) {
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(url);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public BundlePolicy bundlePolicy;
        public SdpSemantics sdpSemantics;
        public ContinualGatheringPolicy continualGatheringPolicy;
        public KeyType keyType;
        public RtcpMuxPolicy rtcpMuxPolicy;
        public TcpCandidatePolicy tcpCandidatePolicy;
        public boolean disableIPv6OnWifi;
        public boolean disableIpv6;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private final Observer observer;
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    /**
     * Always returns true and keeps nothing, whereas the library applies the new configuration and
     * can return false.
     */
    public boolean setConfiguration(RTCConfiguration configuration) {
        return true;
    }

    /**
     * Calls back at once on the caller's thread with a fixed minimal offer, while the library
     * builds a real SDP asynchronously and may call onCreateFailure.
     */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, "v=0\r\n"));
    }

    /**
     * Always succeeds at once and never calls onSetFailure, whatever the description, unlike the
     * library.
     */
    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        sdpObserver.onSetSuccess();
    }

    /** Sets the offer text as the local description and hands back the SDP it applied. */
    public String setLocalSdpOffer(SdpObserver sdpObserver, String sdp) {
        sdpObserver.onSetSuccess();
        return sdp;
    }

    public void setRemoteSdpAnswer(SdpObserver sdpObserver, String sdp) {
        sdpObserver.onSetSuccess();
        MediaStream stream = new MediaStream("remote");
        stream.addTrack(new VideoTrack("video"));
        stream.addTrack(new AudioTrack("audio"));
        observer.onAddStream(stream);
        observer.onConnectionChange(PeerConnectionState.CONNECTED);
    }

    public void setSdpAnswerFail(int ret) {
        observer.onConnectionChange(PeerConnectionState.FAILED);
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        return remoteCandidates.add(candidate);
    }

    public boolean addIceCandidate(IceCandidate candidate, int number) {
        return addIceCandidate(candidate);
    }

    public RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        return new RtpSender();
    }

    /**
     * Delivers an empty report at once, while the library gathers the stats asynchronously.
     */
    public void getStats(RTCStatsCollectorCallback callback) {
        callback.onStatsDelivered(new RTCStatsReport());
    }

    public void startRecorder(int channel, String path) {
        boolean created;
        try {
            File file = new File(path);
            created = file.exists() || file.createNewFile();
        } catch (Exception e) {
            created = false;
        }
        observer.onStartRecordStatuse(created ? 0 : -1);
    }

    public void stopRecorder(int channel) {
        observer.onStopRecordStatuse(0);
    }

    public boolean canDispose() {
        return true;
    }

    /**
     * Does nothing here, while the library's restartIce leads to onRenegotiationNeeded.
     */
    public void restartIce() {
    }

    public void setUseWiFiAP(boolean enable) {
    }

    public void setAudioRecording(boolean recording) {
    }

    public void setAudioPlayout(boolean playout) {
    }

    public void setCallMode(int callMode) {
    }

    public void setPeerConnectionInfo(String deviceId, String callId) {
    }

    public void setPeerConnectionCfg(int sdpAnswerTimeout, int responseTimeout, int framesTimeout) {
    }

    public void setProtocolCapabilities(int protocolVersion) {
    }

    public void dispose() {
        observer.onConnectionChange(PeerConnectionState.CLOSED);
    }
}
