/*
 * Runs one video-call screen. It asks for camera and microphone access, connects to a signalling
 * socket, and builds a WebRTC peer connection from the local camera and microphone. Offers,
 * answers and ICE candidates are then traded as JSON events, and each event's eventName picks its
 * handler in call(). Start-up runs as a chain: onCreate, then mPermission, init and
 * mBindSocketService, after which the SocketCallbacks method GetChat runs mStart. mStart creates
 * the media objects and sends CreateCall, RandomCall or UpdateSocket, depending on the launch
 * extras. All peer-connection work and the candidate queue go through one single-thread executor,
 * while views and timers run on the main thread through runOnUiThread and handler; a hang-up, a
 * blocked partner or 20 seconds with no call ends the screen.
 */
package com.belbenor.randomcall.livechat.lva_screen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.belbenor.randomcall.livechat.App;
import com.belbenor.randomcall.livechat.R;
import com.belbenor.randomcall.livechat.databinding.LvaMyScreenCallingBinding;
import com.belbenor.randomcall.livechat.lva_impl.IceData;
import com.belbenor.randomcall.livechat.lva_impl.IceServer;
import com.belbenor.randomcall.livechat.lva_mycontroller.Lva_my_adsvalues;
import com.belbenor.randomcall.livechat.lva_screen.socket.SocketCallbacks;
import com.belbenor.randomcall.livechat.lva_screen.socket.SocketHandler;
import com.belbenor.randomcall.livechat.syncjob.UserReportsJob;
import com.belbenor.randomcall.livechat.syncjob.databse.api.StoreDataKt;
import com.belbenor.randomcall.livechat.syncjob.databse.table.TableUserBlock;
import com.belbenor.randomcall.livechat.utils.AppRTCAudioManager;
import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantBundle;
import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantFunctions;
import com.belbenor.randomcall.livechat.utils.Lva_my_Constants;
import com.belbenor.randomcall.livechat.webrtcutil.CustomSdpObserver;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DataChannel;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public class Lva_my_ActivityVideoCalling extends Lva_my_ActivityBase implements SocketCallbacks, Lva_my_FragmentCall.OnCallEvents,
        View.OnClickListener, Animation.AnimationListener {
    private static final String TAG = "UserVideoCalling";
    /**
     * OtherSocketId is set from JoinRoom and CallSetup events and addresses the local ICE
     * candidates and the hangup message. mResetCall clears it and OtherUserId when it sends its
     * request for a new partner.
     */
    String OtherSocketId, CurrentUserId;
    JSONObject OtherUserObj;
    JSONObject currentUserObj;
    String OtherUserId;
    /**
     * Filled once in onCreate from the IceData extra. Both mStart and mResetCall build their
     * RTCConfiguration from this list.
     */
    List<PeerConnection.IceServer> iceServerList;
    PeerConnectionFactory connectionFactory;
    MediaConstraints mediaConstraints;
    VideoTrack videoTrack;
    /**
     * Call clock advanced by runnableTimerCountDown on the main thread. The hangup and DisContinue
     * messages turn it into seconds as HH*3600 + mm*60 + ss, so 1:02:05 gives 3725.
     */
    int HH = 0, mm = 0, ss = 0;
    PeerConnection peerConnection;
    AudioSource audioSource;
    VideoSource videoSource;
    EglBase rooteglBase;
    /**
     * Created in mStart with DtlsSrtpKeyAgreement set to true, and reused by mResetCall for each
     * new connection.
     */
    private MediaConstraints peerConnectionConstraints;
    /**
     * Remote candidates that arrive before a remote description is applied wait here. A non-null
     * list means queueing. mDrainIceCandidates flushes the list and sets it to null, after which
     * mAddIceCandidate adds candidates directly.
     */
    private LinkedList<IceCandidate> iceCandidateLinkedList;
    VideoCapturer videoCapturer;
    LvaMyScreenCallingBinding viewBinding;
    VideoTrack remoteVideoTrack;
    AudioTrack localAudioTrack, remoteAudioTrack;
    /**
     * isAudioTrack is the remote-audio state that onToggleVoice sets and gotRemoteStream applies
     * to a newly arriving remote track. isJoinRoom becomes true when a JoinRoom or CallSetup event
     * is handled and stays so until onCallHangUp or the reset in mResetCall clears it. SDPObserver
     * reads it to choose between sending CallSetup and JoinRoom.
     */
    boolean isAnonymous, byPush, isAudioTrack = true, isJoinRoom;
    /**
     * Set when the ICE connection first reaches CONNECTED. It keeps the clock from being posted
     * twice, and onRestart reads it to decide whether to restart the clock.
     */
    boolean isTimerrunaable;
    private Animation slideUp;
    private Animation slideDown;
    private Animation topIn;
    private Animation topOut;

    /**
     * Created on the main thread in mStart. Set back to null when a hang-up or onDestroy stops it.
     */
    private AppRTCAudioManager rtcAudioManager = null;
    /**
     * Main-looper handler, null until init runs. The idle timeout, the call clock and the delayed
     * hang-up after FinishSingleCall are all posted on it.
     */
    Handler handler = null;
    /**
     * One worker thread runs all peer-connection calls, track creation, candidate handling and
     * teardown. Work on peerConnection and the candidate queue therefore happens in the order it
     * was submitted.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * proxyRenderer receives the remote video, as the entry in callbacksArrayList. renderer
     * receives the local camera. setSwappedFeeds points each one at one of the two surfaces.
     */
    private final ProxyRenderer proxyRenderer = new ProxyRenderer();
    private final ProxyRenderer renderer = new ProxyRenderer();
    private PCObserver pcObserver = new PCObserver();
    private SDPObserver sdpObserver = new SDPObserver();
    /**
     * True means this side is ending the call, so mRemoteHangUp notifies the server. It is cleared
     * before hang-ups caused by a peer event or by a refused permission.
     */
    private boolean isKillByButton = true;
    /**
     * Renderers attached to each remote video track in gotRemoteStream. mStart adds proxyRenderer
     * to this list.
     */
    private final List<VideoRenderer.Callbacks> callbacksArrayList = new ArrayList<>();
    /**
     * Holds one boolean per permission name, written by mPermission after each check that found a
     * permission missing.
     */
    private SharedPreferences mSpPermissionStatus;
    boolean isRandom;
    SharedPreferences prefs;
    /**
     * True while the report dialog is open. mRemoteHangUp then skips the hangup message, and the
     * dialog's dismiss listener clears the flag.
     */
    boolean isShowDialogReport = false;
    /**
     * Read once in onCreate from Realm. isValidateUserBlock scans it for each JoinRoom and
     * RandomCall match.
     */
    ArrayList<TableUserBlock> tableUserBlocks = new ArrayList<>();

    /**
     * list[0] doubles as the SharedPreferences key that records "already asked once".
     * shouldShowRequestPermissionRationale is false both before the first request and after "don't
     * ask again". The flag tells those apart: a first ask requests directly, and a later one sends
     * the user to the app settings screen (REQUEST_PERMISSION_SETTING).
     */
    private void mPermission(String[] list) {
        // Below API 23 permissions are granted at install time, so media setup starts at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            init();
        } else if (ActivityCompat.checkSelfPermission(this, list[0]) != PackageManager.PERMISSION_GRANTED || ActivityCompat
                .checkSelfPermission(this, list[1]) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, list[0]) || ActivityCompat
                    .shouldShowRequestPermissionRationale(this, list[1])) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs  Audio and Video permissions.");
                builder.setPositiveButton("Grant", (dialog, which) -> {
                    dialog.cancel();
                    // PERMISSION_CALLBACK_CONSTANT is the code onRequestPermissionsResult handles.
                    // REQUEST_PERMISSION_SETTING is the settings round trip that onActivityResult
                    // answers by re-running mPermission.
                    requestPermissions(list, Lva_my_Constants.PERMISSION_CALLBACK_CONSTANT);
                });
                builder.setNegativeButton("Cancel", (dialog, which) -> {
                    dialog.cancel();
                    // Clearing isKillByButton stops mRemoteHangUp from sending a hangup for a call
                    // that never started.
                    isKillByButton = false;
                    mRemoteHangUp();
                });
                builder.show();
            } else {
                if (mSpPermissionStatus.getBoolean(list[0], false)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Need Multiple Permissions");
                    builder.setMessage("This app needs Audio and Video permissions.");
                    builder.setPositiveButton("Grant", (dialog, which) -> {
                        dialog.cancel();
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", "com.belbenor.randomcall.livechat", null);
                        intent.setData(uri);
                        startActivityForResult(intent, Lva_my_Constants.REQUEST_PERMISSION_SETTING);
                        mShowError(getString(R.string.grant_call));
                    });
                    builder.setNegativeButton("Cancel", (dialog, which) -> {
                        dialog.cancel();
                        isKillByButton = false;
                        mRemoteHangUp();
                    });
                    builder.show();
                } else {
                    requestPermissions(list, Lva_my_Constants.PERMISSION_CALLBACK_CONSTANT);
                }
            }
            // The flag is written on every path through this branch, including the ones that only
            // show a dialog. The next check that finds no rationale to show then goes to the
            // settings dialog instead of requesting again.
            SharedPreferences.Editor editor = mSpPermissionStatus.edit();
            editor.putBoolean(list[0], true);
            editor.apply();
        } else {
            init();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Lva_my_Constants.PERMISSION_CALLBACK_CONSTANT) {
            // For an empty grantResults array the loop never runs, so allGranted stays true and
            // init is called.
            boolean allGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            // shouldShowRequestPermissionRationale is true for a permission the user refused
            // without blocking further requests. One such permission is enough to offer the
            // request again.
            boolean someDenied = false;
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    someDenied = true;
                    break;
                }
            }
            if (allGranted) {
                init();
            } else if (someDenied) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs Audio and Video permissions.");
                builder.setPositiveButton("Grant", (dialog, which) -> {
                    dialog.cancel();
                    ActivityCompat.requestPermissions(this, permissions, Lva_my_Constants.PERMISSION_CALLBACK_CONSTANT);

                });
                builder.setNegativeButton("Cancel", (dialog, which) -> {
                    dialog.cancel();
                    isKillByButton = false;
                    mRemoteHangUp();
                });
                builder.show();
            } else {
                mShowError(getString(R.string.unable_permission));
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored. Permissions are checked again whatever the user did in
        // settings.
        if (requestCode == Lva_my_Constants.REQUEST_PERMISSION_SETTING) {
            mPermission(new String[]{Lva_my_Constants.getInstance().permissionsRequired[0], Lva_my_Constants.getInstance().permissionsRequired[1]});
        }
    }

    @Override
    public void onCallHangUp() {
        // The fragment's hang-up button ends the screen. isKillByButton keeps its value, which is
        // true unless an earlier path cleared it, so the server is told.
        isJoinRoom = false;
        mRemoteHangUp();
    }

    @Override
    public void onCameraSwitch() {
        // Camera switching runs on the executor, in order with the other capture work. A capturer
        // that is not a CameraVideoCapturer only produces an error message.
        executor.execute(() -> {
            if (videoCapturer != null) {
                if (videoCapturer instanceof CameraVideoCapturer) {
                    try {
                        ((CameraVideoCapturer) videoCapturer).switchCamera(null);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                } else {
                    mShowError("Cant switch the camera");
                }
            }
        });
    }

    @Override
    public void onToggleVoice(boolean on) {
        // When a remote track exists, on=true disables it and on=false enables it. isAudioTrack
        // records the result so gotRemoteStream and onRestart can apply it again. Without a remote
        // track, the flag starts or stops the audio routing manager instead.
        if (remoteAudioTrack != null) {
            remoteAudioTrack.setEnabled(isAudioTrack = !on);
        } else if (rtcAudioManager != null) {
            try {

                if (on) {
                    rtcAudioManager.start((audioDevice, availableAudioDevices) -> {
                    });
                } else {
                    rtcAudioManager.stop();
                }
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSendText(String s) {

    }

    @Override
    public void onPickUpCall() {
        // The fragment is looked up with its class name as the tag. If it is not attached, its
        // options stay unchanged, but the offer is still created.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(Lva_my_FragmentCall.class.getName());
        if (fragment != null) {
            ((Lva_my_FragmentCall) fragment).mVisibleOption();
        }
        // The offer runs on the executor after any pending setup, and SDPObserver sends its SDP as
        // JoinRoom or CallSetup depending on isJoinRoom. peerConnection must already exist at that
        // point.
        executor.execute(() -> peerConnection.createOffer(sdpObserver, new MediaConstraints()));
    }

    /**
     * Tears down a live connection and builds a new one from the same local tracks, then
     * optionally emits obj to request the next partner. The teardown posts a UI reset that clears
     * the clock, hides the profile and puts the local camera back on the large surface.
     */
    private void mResetCall(final JSONObject obj) {
        executor.execute(() -> {
            // Both conditions must hold. A connection that never joined a room is kept, and
            // because peerConnection is then non-null, the block below is skipped and obj is not
            // sent.
            if (peerConnection != null && isJoinRoom) {
                peerConnection.close();
                // Setting the field to null here, on the executor, lets the block below rebuild
                // the connection in the same task.
                peerConnection = null;
                // View changes and timer removal must happen on the main thread, so they are
                // posted. isJoinRoom becomes false only when that posted block runs.
                runOnUiThread(() -> {
                    handler.removeCallbacks(runnableTimerCountDown);
                    HH = 0;
                    mm = 0;
                    ss = 0;
                    isTimerrunaable = false;
                    viewBinding.llProfile.setVisibility(View.INVISIBLE);
                    viewBinding.itTv.setText(getString(R.string.connect));
                    viewBinding.tvTimer.setText("");
                    setSwappedFeeds(true);
                    isJoinRoom = false;
                });
            }
            if (peerConnection == null) {
                try {
                    // A fresh queue, so candidates from the next partner wait until that partner's
                    // remote description is set.
                    iceCandidateLinkedList = new LinkedList<>();
                    MediaStream stream = connectionFactory.createLocalMediaStream("ARDAMS");
                    stream.addTrack(localAudioTrack);
                    stream.addTrack(videoTrack);
                    // Same configuration as in mStart: TCP candidates off, all media bundled on
                    // one transport with RTCP multiplexed, gathering continuing after the first
                    // pass, and an ECDSA certificate.
                    PeerConnection.RTCConfiguration conf = new PeerConnection.RTCConfiguration(iceServerList);
                    conf.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
                    conf.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
                    conf.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
                    conf.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
                    conf.keyType = PeerConnection.KeyType.ECDSA;
                    peerConnection = connectionFactory.createPeerConnection(conf, peerConnectionConstraints, pcObserver);
                    peerConnection.addStream(stream);
                    // obj is sent only after the new connection exists, so a match that arrives
                    // next finds a connection to offer or answer on. The partner ids are cleared
                    // because they belonged to the call that just ended.
                    if (obj != null) {
                        SocketHandler.getInstance().emitMessage("VideoServer", obj);
                        OtherUserId = null;
                        OtherSocketId = null;
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onDisconnected() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("otherUserId", OtherUserId);
            obj.put("status", 3);
            obj.put("userId", CurrentUserId);
            int totalSec = (HH * (60 * 60)) + (mm * 60) + ss;
            obj.put("duration", totalSec);
            if (App.GetUser(Lva_my_ActivityVideoCalling.this).getType() > 0) {
                obj.put("IsSignupUser", true);
            }
            obj.put("eventName", "DisContinue");
            mResetCall(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onToggleMic(boolean muted) {
        // Muting disables the local audio track instead of removing it, so the stream and the
        // negotiated session stay as they are.
        if (localAudioTrack != null) {
            localAudioTrack.setEnabled(!muted);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps toggle the overlay only during a joined call. The listener is removed until the
        // animation ends, so a second tap cannot start a competing pair of animations.
        if (v.getId() == R.id.remote_gl_surface_view && isJoinRoom) {
            viewBinding.remoteGlSurfaceView.setOnClickListener(null);
            // Visible controls slide away with slideDown and topOut. Hidden controls come back
            // with slideUp and topIn.
            if (viewBinding.callFragmentContainer.getVisibility() == View.VISIBLE) {
                viewBinding.callFragmentContainer.startAnimation(slideDown);
                viewBinding.llProfile.startAnimation(topOut);
            } else {
                viewBinding.callFragmentContainer.startAnimation(slideUp);
                viewBinding.llProfile.startAnimation(topIn);
            }
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Each pair has one animation per view. slideUp or topOut flips the control container, and
        // slideDown or topIn flips the profile bar. When the controls were visible, topOut hides
        // the container and slideDown toggles the profile; when they were hidden, slideUp shows
        // the container and topIn toggles the profile.
        if (animation == slideUp || animation == topOut) {
            if (viewBinding.callFragmentContainer.getVisibility() == View.VISIBLE) {
                viewBinding.callFragmentContainer.setVisibility(View.INVISIBLE);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewBinding.localGlSurfaceView.getLayoutParams();
                // With the controls hidden, the local preview keeps only its 5sdp right margin and
                // drops to the bottom edge.
                params.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen._5sdp), 0);
                viewBinding.localGlSurfaceView.setLayoutParams(params);
                // Tap handling comes back here, once the animation that changes the container has
                // ended.
                viewBinding.remoteGlSurfaceView.setOnClickListener(this);
            } else {
                viewBinding.callFragmentContainer.setVisibility(View.VISIBLE);
                // With the controls shown, the local preview is lifted by 70sdp so it sits above
                // them.
                int _70sdp = getResources().getDimensionPixelSize(R.dimen._70sdp);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewBinding.localGlSurfaceView.getLayoutParams();
                params.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen._5sdp), _70sdp);
                viewBinding.localGlSurfaceView.setLayoutParams(params);
                viewBinding.remoteGlSurfaceView.setOnClickListener(this);
            }
        } else if (animation == slideDown || animation == topIn) {
            if (viewBinding.llProfile.getVisibility() == View.VISIBLE) {
                viewBinding.llProfile.setVisibility(View.INVISIBLE);
            } else {
                viewBinding.llProfile.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * true puts the local camera (renderer) on the large remote surface and the remote video
     * (proxyRenderer) on the small one, as before a connection. false does the reverse, as on
     * CONNECTED. Whichever surface shows the local camera is mirrored.
     */
    private void setSwappedFeeds(boolean isSwappedFeeds) {
        Log.d(TAG, "setSwappedFeeds: " + isSwappedFeeds);
        renderer.setTarget(isSwappedFeeds ? viewBinding.remoteGlSurfaceView : viewBinding.localGlSurfaceView);
        proxyRenderer.setTarget(isSwappedFeeds ? viewBinding.localGlSurfaceView : viewBinding.remoteGlSurfaceView);
        viewBinding.remoteGlSurfaceView.setMirror(isSwappedFeeds);
        viewBinding.localGlSurfaceView.setMirror(!isSwappedFeeds);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // realm is not declared in this class. It is used below to read the block list.
        realm = Realm.getDefaultInstance();
        Bundle extras = getIntent().getExtras();
        prefs = getSharedPreferences("call", MODE_PRIVATE);
        // Without extras there is nothing to call, so the activity finishes at once.
        if (extras != null) {
            // Keeps the screen on and full-screen, and blocks screenshots and non-secure displays
            // with FLAG_SECURE. The remaining flags let the call show over a locked screen and
            // wake it.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_SECURE | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_SECURE | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            viewBinding = DataBindingUtil.setContentView(this, R.layout.lva_my_screen_calling);
            mSpPermissionStatus = getSharedPreferences("mSpPermissionStatus", MODE_PRIVATE);
            iceServerList = new ArrayList<>();
            try {
                // A missing extra or one of the wrong type throws inside this try and is only
                // logged, so the list may stay empty or only partly filled.
                IceData iceData = (IceData) extras.getSerializable(Lva_my_ConstantBundle.IceServer);
                for (IceServer server : iceData.getIceServers()) {
                    for (String str : server.getUrls()) {
                        // URLs containing "stun" are added without credentials. Every other URL
                        // gets the server's username and credential.
                        if (str.contains("stun")) {
                            iceServerList.add(new PeerConnection.IceServer(str));
                        } else {
                            iceServerList.add(new PeerConnection.IceServer(str, server.getUsername(), server.getCredential()));
                        }
                    }

                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            Lva_my_FragmentCall fragmentCall = new Lva_my_FragmentCall();
            // The call fragment receives the same extras, and permissions are requested only after
            // it has been placed.
            Lva_my_ConstantFunctions.replaceFragment(this, getSupportFragmentManager(), false, fragmentCall, extras, R.id.call_fragment_container);
            mPermission(new String[]{Lva_my_Constants.getInstance().permissionsRequired[0], Lva_my_Constants.getInstance().permissionsRequired[1]});

            // Opening the report dialog sets isShowDialogReport first, so a hang-up while the
            // dialog is open sends no hangup message.
            viewBinding.report.setOnClickListener(v -> {
                isShowDialogReport = true;
                reportDialog();
            });

            tableUserBlocks = StoreDataKt.checkUserIsBlock(realm);
        } else {
            finish();
        }
    }

    /**
     * Maps a friend status code to the label shown on tvStatus and sets what tapping it does. -1
     * offers SendFriendReq; 0 offers RequestAccept and shows a toast; 4 shows a friends toast; 1
     * to 4 remove the tap action. Any other code returns null and leaves the current listener, so
     * mUpdateStatus then hides the label and Reqstatus leaves its text.
     */
    public String mStatus(int status) {
        String request_type = null;
        switch (status) {
            case -1:
                // The request is built when the label is tapped, so it uses the partner ids
                // current at that moment.
                viewBinding.tvStatus.setOnClickListener(v -> {
                    try {
                        JSONObject friendRequest = new JSONObject();
                        friendRequest.put("userId", CurrentUserId);
                        friendRequest.put("ReqUserId", OtherUserId);
                        friendRequest.put("SocketId", OtherSocketId);
                        friendRequest.put("eventName", "SendFriendReq");
                        SocketHandler.getInstance().emitMessage("VideoServer", friendRequest);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                });
                request_type = "Send";
                break;
            case 0:
                viewBinding.tvStatus.setOnClickListener(view -> {
                    try {
                        JSONObject acceptRequest = new JSONObject();
                        acceptRequest.put("userId", CurrentUserId);
                        acceptRequest.put("ReqUserId", OtherUserId);
                        acceptRequest.put("SocketId", OtherSocketId);
                        acceptRequest.put("eventName", "RequestAccept");
                        SocketHandler.getInstance().emitMessage("VideoServer", acceptRequest);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
                runOnUiThread(() -> mShowSuccess("Your got new friend request."));
                request_type = "Accept";
                break;
            case 1:
                viewBinding.tvStatus.setOnClickListener(null);
                request_type = "Rejected";
                break;
            case 2:
                viewBinding.tvStatus.setOnClickListener(null);
                request_type = "Sent";
                break;
            case 3:
                viewBinding.tvStatus.setOnClickListener(null);
                request_type = "rejectedByUser";
                break;
            case 4:
                viewBinding.tvStatus.setOnClickListener(null);
                runOnUiThread(() -> mShowSuccess("You both are now friends."));
                request_type = "Friend";
                break;
            default:
                break;
        }
        return request_type;
    }

    private void init() {
        // The handler is created before the socket is bound, because mStart, reached through
        // GetChat, posts the idle timeout on it.
        handler = new Handler(Looper.getMainLooper());
        slideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        topIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_in);
        topOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_out);
        // This activity listens to all four animations, and onAnimationEnd tells them apart by
        // identity.
        slideDown.setAnimationListener(this);
        slideUp.setAnimationListener(this);
        topIn.setAnimationListener(this);
        topOut.setAnimationListener(this);
        viewBinding.remoteGlSurfaceView.setOnClickListener(this);
        // The queue exists before any connection, so candidates from the very first partner can
        // wait.
        iceCandidateLinkedList = new LinkedList<>();

        try {
            // The current user is turned into JSON through Gson so it can be sent as userObj. A
            // negative type marks an anonymous user, who gets no friend-request label.
            currentUserObj = new JSONObject(new Gson().toJson(App.GetUser(this)));
            isAnonymous = currentUserObj.getInt("type") < 0;
            if (isAnonymous) {
                viewBinding.tvStatus.setVisibility(View.GONE);
            }
            CurrentUserId = currentUserObj.getString("userId");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Media setup does not start here. GetChat starts it through mStart.
        mBindSocketService();
    }

    /**
     * Prepares rendering and WebRTC, then places the first call. The work hops between threads:
     * surfaces and EGL on the main thread, the factory on the executor, the audio manager and
     * camera capturer back on the main thread, then tracks, the connection and the first socket
     * message on the executor again. The idle timeout is posted at the end, without waiting for
     * that work.
     */
    private void mStart() {
        try {
            Bundle extras = getIntent().getExtras();
            // One EGL context is shared by both surfaces and is later passed to
            // setVideoHwAccelerationOptions.
            rooteglBase = EglBase.create();
            viewBinding.localGlSurfaceView.init(rooteglBase.getEglBaseContext(), null);
            viewBinding.localGlSurfaceView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
            // The local preview is drawn above the remote surface.
            viewBinding.localGlSurfaceView.setZOrderOnTop(true);
            viewBinding.localGlSurfaceView.setZOrderMediaOverlay(true);

            viewBinding.remoteGlSurfaceView.init(rooteglBase.getEglBaseContext(), null);
            viewBinding.remoteGlSurfaceView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
            viewBinding.localGlSurfaceView.setEnableHardwareScaler(true);
            viewBinding.remoteGlSurfaceView.setEnableHardwareScaler(true);
            // proxyRenderer is the renderer that every remote video track gets in gotRemoteStream.
            callbacksArrayList.add(proxyRenderer);
            setSwappedFeeds(true);
            executor.execute(() -> {
                PeerConnectionFactory.initializeAndroidGlobals(getApplicationContext(), true);
                PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
                // A mask of 0 ignores no network adapter type when candidates are gathered.
                options.networkIgnoreMask = 0;
                connectionFactory = new PeerConnectionFactory(options);
                runOnUiThread(() -> {
                    rtcAudioManager = AppRTCAudioManager.create(Lva_my_ActivityVideoCalling.this);
                    rtcAudioManager.start((audioDevice, availableAudioDevices) -> {
                    });
                    videoCapturer = mCreateVideoCapture();
                    executor.execute(() -> {
                        try {
                            EglBase.Context egl = rooteglBase.getEglBaseContext();
                            // Hardware encoding and decoding both use the shared EGL context.
                            connectionFactory.setVideoHwAccelerationOptions(egl, egl);
                            peerConnectionConstraints = new MediaConstraints();
                            peerConnectionConstraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));
                            mediaConstraints = new MediaConstraints();
                            videoSource = connectionFactory.createVideoSource(videoCapturer);
                            videoTrack = connectionFactory.createVideoTrack("100", videoSource);
                            videoTrack.setEnabled(true);
                            videoTrack.addRenderer(new VideoRenderer(renderer));
                            audioSource = connectionFactory.createAudioSource(mediaConstraints);
                            localAudioTrack = connectionFactory.createAudioTrack("101", audioSource);
                            localAudioTrack.setEnabled(true);
                            // 10 is the top of the 0 to 10 gain range that AudioTrack.setVolume
                            // accepts.
                            localAudioTrack.setVolume(10);
                            // Capture is requested at 1280x720 and 24 frames per second.
                            videoCapturer.startCapture(1280, 720, 24);
                            // The stream holds both local tracks and is added whole to the
                            // connection, as mResetCall does again for later partners.
                            MediaStream stream = connectionFactory.createLocalMediaStream("ARDAMS");
                            stream.addTrack(localAudioTrack);
                            stream.addTrack(videoTrack);
                            PeerConnection.RTCConfiguration conf = new PeerConnection.RTCConfiguration(iceServerList);
                            conf.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
                            conf.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
                            conf.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
                            conf.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
                            conf.keyType = PeerConnection.KeyType.ECDSA;
                            peerConnection = connectionFactory.createPeerConnection(conf, peerConnectionConstraints, pcObserver);
                            peerConnection.addStream(stream);
                            if (extras != null) {
                                // The extras choose the role. JsonObject means an incoming call
                                // whose caller is already known, USERID means calling a chosen
                                // user, and neither means joining the random queue.
                                if (extras.containsKey(Lva_my_ConstantBundle.JsonObject)) {
                                    try {
                                        // For an incoming call, the caller's id and profile come
                                        // from the extra, and UpdateSocket then sends this user's
                                        // id on the current socket. The caller's offer is handled
                                        // when it arrives as a JoinRoom event.
                                        JSONObject jsonObject = new JSONObject(extras.getString(Lva_my_ConstantBundle.JsonObject));
                                        OtherUserId = jsonObject.getString("s_userId");
                                        OtherUserObj = jsonObject.getJSONObject("userObj");
                                        runOnUiThread(Lva_my_ActivityVideoCalling.this::mUserProfile);
                                        // Only the key's presence matters. It adds Push=true to
                                        // the hangup message.
                                        byPush = extras.containsKey(Lva_my_ConstantBundle.BYPUSH);
                                        JSONObject updateSocket = new JSONObject();
                                        updateSocket.put("userId", CurrentUserId);
                                        updateSocket.put("eventName", "UpdateSocket");
                                        SocketHandler.getInstance().emitMessage("VideoServer", updateSocket);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else if (extras.containsKey(Lva_my_ConstantBundle.USERID)) {
                                    runOnUiThread(() -> viewBinding.itTv.setText(getString(R.string.connect)));
                                    OtherUserId = (String) extras.get(Lva_my_ConstantBundle.USERID);
                                    try {
                                        JSONObject createCall = new JSONObject();
                                        createCall.put("r_userId", OtherUserId);
                                        // The CreateCall request carries status 1, the caller's
                                        // profile and the result of getAppSignatures.
                                        createCall.put("status", 1);
                                        createCall.put("userObj", currentUserObj);
                                        createCall.put("s_userId", CurrentUserId);
                                        AppSignatureHelper appSignatureHelper = new AppSignatureHelper(Lva_my_ActivityVideoCalling.this);
                                        createCall.put("app_secret", appSignatureHelper.getAppSignatures());
                                        createCall.put("eventName", "CreateCall");
                                        SocketHandler.getInstance().emitMessage("VideoServer", createCall);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // isRandom is set here, before the posted block below reads
                                    // it. It also selects RandomHangup on hang-up and keeps the
                                    // friend label visible.
                                    isRandom = true;
                                    runOnUiThread(() -> viewBinding.itTv.setText(getString(R.string.connect)));
                                    try {
                                        JSONObject randomCall = new JSONObject();
                                        randomCall.put("status", 3);
                                        randomCall.put("userId", CurrentUserId);
                                        randomCall.put("userObj", currentUserObj);
                                        randomCall.put("isRandom", isRandom);
                                        randomCall.put("eventName", "RandomCall");
                                        SocketHandler.getInstance().emitMessage("VideoServer", randomCall);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Only random calls keep the friend-request label.
                                runOnUiThread(() -> {
                                    if (!isRandom) {
                                        viewBinding.tvStatus.setVisibility(View.GONE);
                                    }
                                });
                            }
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }

                    });
                });
            });

            // If no JoinRoom or CallSetup arrives within 20 seconds, mIdelRunnable hangs up.
            // onCallReceived and onCallPikUp remove it.
            handler.postDelayed(mIdelRunnable, 20000);
        } catch (RuntimeException | OutOfMemoryError e) {
            e.printStackTrace();
        }


    }

    /**
     * Fills the partner panel from OtherUserObj on the main thread. Gender 0 means the male
     * drawable. A partner with type -1 or lower, or no object at all, shows the anonymous name. A
     * Profile value that is not a full URL is prefixed with img_path before Glide loads it.
     */
    private void mUserProfile() {
        try {
            viewBinding.llProfile.setVisibility(View.VISIBLE);
            // Clears the connecting text once a partner is known.
            viewBinding.itTv.setText("");
            if (OtherUserObj != null) {
                viewBinding.ciUserImage.setBackgroundResource(OtherUserObj.getInt("Gender") == 0 ? R.drawable.male : R.drawable.female);
            }
            if (OtherUserObj != null && OtherUserObj.getInt("type") > -1) {
                try {
                    String profile = OtherUserObj.getString("Profile");
                    if (!Lva_my_ConstantFunctions.IsvalidUrl(profile)) {
                        profile = Lva_my_Constants.img_path + profile;
                    }
                    Glide.with(viewBinding.ciUserImage.getContext()).load(profile).placeholder(OtherUserObj.getInt("Gender") != 0 ? R.drawable.female : R.drawable
                            .male).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewBinding.ciUserImage);
                    viewBinding.tvName.setText(OtherUserObj.getString("Name"));
                } catch (JSONException | RuntimeException e) {
                    e.printStackTrace();
                }
            } else {
                viewBinding.tvName.setText(getString(R.string.anonymous));
            }
        } catch (JSONException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posted by mStart as the 20-second idle timeout. It hangs up with isKillByButton still true
     * unless something cleared it, so the server is told.
     */
    Runnable mIdelRunnable = () -> runOnUiThread(this::mRemoteHangUp);
    /**
     * Each run first carries ss=60 into a minute and mm=60 into an hour, then shows the time and
     * counts one more second. The first run, 1 s after CONNECTED, shows 00:00:00. After 00:00:59
     * is shown, ss becomes 60, and the next run shows 00:01:00.
     */
    Runnable runnableTimerCountDown = new Runnable() {
        @Override
        public void run() {
            if (ss >= 60) {
                ss = 0;
                mm += 1;
            }
            if (mm >= 60) {
                mm = 0;
                HH += 1;
            }
            viewBinding.tvTimer.setText(String.format("%02d:%02d:%02d", HH, mm, ss));
            ss += 1;
            handler.postDelayed(this, 1000);

        }
    };


    /**
     * Handles an incoming offer from a JoinRoom event. isJoinRoom is set before the answer is
     * created, so SDPObserver sends the answer as CallSetup. The idle timeout is cancelled because
     * a partner has arrived.
     */
    private void onCallReceived(final JSONObject jsonObject) {
        isJoinRoom = true;
        handler.removeCallbacks(mIdelRunnable);
        executor.execute(() -> {
            try {
                OtherSocketId = jsonObject.getString("OtherSocketId");

                runOnUiThread(this::mUserProfile);
                // With no connection, for example before mStart has finished, the offer is
                // dropped.
                if (peerConnection != null) {
                    SessionDescription sdp = new SessionDescription(SessionDescription.Type.OFFER, jsonObject.getString("sdp"));
                    peerConnection.setRemoteDescription(sdpObserver, sdp);
                    // As in onCallPikUp, the queued candidates go in once the offer is set.
                    mDrainIceCandidates();
                    peerConnection.createAnswer(sdpObserver, new MediaConstraints());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Applies the partner's answer from CallSetup to the connection whose offer this side sent,
     * then flushes candidates that arrived early. A missing connection only logs a
     * NullPointerException.
     */
    private void onCallPikUp(JSONObject jsonObject) {
        isJoinRoom = true;
        handler.removeCallbacks(mIdelRunnable);
        executor.execute(() -> {
            try {
                OtherSocketId = jsonObject.getString("OtherSocketId");
                runOnUiThread(this::mUserProfile);
                SessionDescription sdp = new SessionDescription(SessionDescription.Type.ANSWER, jsonObject.getString("sdp"));
                peerConnection.setRemoteDescription(new CustomSdpObserver("localSetRemoteDesc"), sdp);
                mDrainIceCandidates();
            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onPause() {
        // While the screen is not in front, stops the clock and disables the local camera and
        // microphone, and tells the partner with IsPause=1 so their screen shows the hold text.
        // The clock does not count during this time, so the reported duration leaves it out.
        super.onPause();
        if (handler != null) {
            handler.removeCallbacks(runnableTimerCountDown);
        }

        if (videoTrack != null) {
            try {
                videoTrack.setEnabled(false);
                localAudioTrack.setEnabled(false);
                JSONObject pauseStatus = new JSONObject();
                pauseStatus.put("userId", OtherUserId);
                pauseStatus.put("IsPause", 1);
                pauseStatus.put("eventName", "Lva_my_Statusdata");
                SocketHandler.getInstance().emitMessage("VideoServer", pauseStatus);
            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Restarts the call timer that onPause stopped, if a call was timed, and re-attaches the local
     * renderer before telling the peer the call resumed.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            if (isTimerrunaable) {
                handler.postDelayed(runnableTimerCountDown, 1000);
            }
            if (localAudioTrack != null) {
                videoTrack.setEnabled(true);
                videoTrack.addRenderer(new VideoRenderer(renderer));
                localAudioTrack.setEnabled(true);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // The remote audio comes back as the speaker button left it.
        onToggleVoice(remoteAudioTrack == null || !isAudioTrack);
        try {
            JSONObject pauseStatus = new JSONObject();
            pauseStatus.put("userId", OtherUserId);
            pauseStatus.put("IsPause", 0);
            pauseStatus.put("eventName", "Lva_my_Statusdata");
            SocketHandler.getInstance().emitMessage("VideoServer", pauseStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation is ignored during a call.
    }

    /**
     * Registers this activity for socket events, then opens the connection. UnregisterClient in
     * onDestroy is the matching step.
     */
    void mBindSocketService() {
        SocketHandler.getInstance().registerClient(this);
        SocketHandler.getInstance().SocketConnect(this);
    }


    /**
     * rooteglBase is created at the start of mStart, so it shows whether media setup has already
     * begun. The first call starts mStart on the main thread; any later call only re-sends
     * UpdateSocket with the current user id.
     */
    @Override
    public void GetChat() {
        if (rooteglBase != null) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("userId", CurrentUserId);
                obj.put("eventName", "UpdateSocket");
                SocketHandler.getInstance().emitMessage("VideoServer", obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            runOnUiThread(this::mStart);
        }

    }

    /**
     * Shared observer for creating offers and answers and for setting the local description. Only
     * onCreateSuccess acts, and failures are ignored.
     */
    private class SDPObserver implements SdpObserver {
        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) {
            // The local description is set from a copy of the created one, and the same SDP is
            // then sent to the peer.
            peerConnection.setLocalDescription(sdpObserver, new SessionDescription(sessionDescription.type, sessionDescription.description));
            try {
                // isJoinRoom tells the roles apart. The answering side, which set it in
                // onCallReceived, sends CallSetup; the offering side, which has not yet joined,
                // sends JoinRoom.
                if (isJoinRoom) {
                    JSONObject callSetup = new JSONObject();
                    callSetup.put("eventName", "CallSetup");
                    callSetup.put("s_userId", CurrentUserId);
                    callSetup.put("r_userId", OtherUserId);
                    callSetup.put("type", sessionDescription.type.canonicalForm());
                    callSetup.put("sdp", sessionDescription.description);
                    SocketHandler.getInstance().emitMessage("VideoServer", callSetup);
                } else {
                    JSONObject joinRoom = new JSONObject();
                    // s_userId carries the partner and r_userId this user, the reverse of
                    // CallSetup. The receiver's call() reads r_userId as its partner, which is
                    // this user.
                    joinRoom.put("s_userId", OtherUserId);
                    joinRoom.put("r_userId", CurrentUserId);
                    joinRoom.put("userObj", currentUserObj);
                    joinRoom.put("isRandom", isRandom);
                    joinRoom.put("eventName", "JoinRoom");
                    joinRoom.put("type", sessionDescription.type.canonicalForm());
                    joinRoom.put("sdp", sessionDescription.description);
                    SocketHandler.getInstance().emitMessage("VideoServer", joinRoom);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSetSuccess() {
        }

        @Override
        public void onCreateFailure(String s) {
        }

        @Override
        public void onSetFailure(String s) {
        }
    }

    /**
     * Runs on the executor, so it sees the queue in the same order in which mDrainIceCandidates
     * and mResetCall change it. While the queue exists the candidate waits; otherwise it goes
     * straight to the connection.
     */
    public void mAddIceCandidate(final IceCandidate iceCandidate) {
        executor.execute(() -> {
            if (iceCandidateLinkedList != null) {
                iceCandidateLinkedList.add(iceCandidate);
            } else {
                try {
                    peerConnection.addIceCandidate(iceCandidate);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Must run on the executor, like every other user of iceCandidateLinkedList. After it runs,
     * the list is null until mResetCall builds the next connection, so later candidates for this
     * one are not queued.
     */
    private void mDrainIceCandidates() {
        if (iceCandidateLinkedList != null) {
            Log.d(TAG, "Add " + iceCandidateLinkedList.size() + " remote candidates");
            for (IceCandidate candidate : iceCandidateLinkedList) {
                peerConnection.addIceCandidate(candidate);
            }
            iceCandidateLinkedList = null;
        }
    }

    /**
     * Sends the hangup event only when this side ended the call (isKillByButton) and no report
     * dialog is open. It then always stops timers, releases both surfaces, detaches the
     * renderers, stops audio routing and finishes. handler is null until init() has run, hence the
     * catch.
     */
    private void mRemoteHangUp() {
        if (!isShowDialogReport) {
            try {
                if (isKillByButton) {
                    JSONObject hangup = new JSONObject();
                    hangup.put("OthersocketId", OtherSocketId);
                    hangup.put("userId", CurrentUserId);
                    hangup.put("otherUserId", OtherUserId);
                    // Push is added only when the call came in with the BYPUSH extra.
                    if (byPush) {
                        hangup.put("Push", true);
                    }
                    hangup.put("IsSignupUser", !isAnonymous);
                    // Random calls end with RandomHangup, and direct and incoming calls end with
                    // hangup. The duration counts the seconds on the call clock, so 00:02:30 sends
                    // 150.
                    hangup.put("eventName", isRandom ? "RandomHangup" : "hangup");
                    int totalSec = (HH * (60 * 60)) + (mm * 60) + ss;
                    hangup.put("duration", totalSec);
                    SocketHandler.getInstance().emitMessage("VideoServer", hangup);
                    setResult(RESULT_OK, new Intent());
                }
            } catch (JSONException | NullPointerException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        try {
            handler.removeCallbacks(mIdelRunnable);
            handler.removeCallbacks(runnableTimerCountDown);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Both surfaces are released and the proxies are detached, so any frames that still arrive
        // are dropped by ProxyRenderer instead of drawn.
        viewBinding.localGlSurfaceView.release();
        viewBinding.remoteGlSurfaceView.release();
        proxyRenderer.setTarget(null);
        renderer.setTarget(null);
        if (rtcAudioManager != null) {
            try {
                rtcAudioManager.stop();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            rtcAudioManager = null;
        }
        setResult(RESULT_OK, new Intent());
        mCallResetCount();
        finish();
    }

    /**
     * Resets the shared counter that onIceConnectionChange raises once per connected partner.
     * Every hang-up through mRemoteHangUp puts it back to 1.
     */
    void mCallResetCount() {
        Lva_my_adsvalues.CALL_SCREEN_COUNT = 1;
    }

    /**
     * Native objects are torn down on the executor so they queue behind any media work still
     * pending. The connection is closed before the tracks and sources it uses, and the factory
     * goes last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (executor != null) {
            executor.execute(() -> {
                try {
                    if (rtcAudioManager != null) {
                        try {
                            rtcAudioManager.stop();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        rtcAudioManager = null;
                    }
                    if (peerConnection != null) {
                        peerConnection.close();
                        peerConnection = null;
                    }
                    if (videoTrack != null) {
                        // localAudioTrack is disposed under the videoTrack check because mStart
                        // creates both in the same task.
                        videoTrack.dispose();
                        localAudioTrack.dispose();
                    }
                    if (audioSource != null) {
                        audioSource.dispose();
                        audioSource = null;
                    }
                    if (videoCapturer != null) {
                        try {
                            // If stopCapture is interrupted, dispose is skipped for this capturer.
                            videoCapturer.stopCapture();
                            videoCapturer.dispose();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    Log.d(Lva_my_ActivityVideoCalling.TAG, "Long operation1");
                    if (videoSource != null) {
                        videoSource.dispose();
                        videoSource = null;
                    }
                    Log.d(Lva_my_ActivityVideoCalling.TAG, "Long operation2");
                    if (connectionFactory != null) {
                        connectionFactory.dispose();
                        connectionFactory = null;
                    }
                    Log.d(Lva_my_ActivityVideoCalling.TAG, "Long operation");
                } catch (Exception e) {
                    Log.d(Lva_my_ActivityVideoCalling.TAG, "Long operation ex");
                }
            });
            // The teardown above still runs; the thread ends after it. Socket messages no longer
            // reach this screen.
            executor.shutdown();
            SocketHandler.getInstance().UnregisterClient(this);

        }
        if (rooteglBase != null) {
            rooteglBase.release();
        }
    }

    /**
     * Uses the Camera1 API, with frames delivered in buffers rather than textures because of the
     * false argument.
     */
    private VideoCapturer mCreateVideoCapture() {
        return mCreateCameraCapture(new Camera1Enumerator(false));
    }

    private boolean useCamera2() {
        return Camera2Enumerator.isSupported(this);
    }

    /**
     * Returns the first front camera that yields a capturer, else the first other camera that
     * does, else null. Cameras whose capturer cannot be created are skipped. With a back camera at
     * index 0 and a front one at index 1, the front one wins.
     */
    private VideoCapturer mCreateCameraCapture(CameraEnumerator enumerator) {
        final String[] deviceNames = enumerator.getDeviceNames();
        // First, try to find front facing camera
        Log.d(TAG, "Looking for front facing cameras.");
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                Log.d(TAG, "Creating front facing camera capturer.");
                // No camera event handler is passed to the capturer.
                VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }
        // Front facing camera not found, try something else
        Log.d(TAG, "Looking for other cameras.");
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                Log.d(TAG, "Creating other camera capturer.");
                VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);
                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }
        return null;
    }

    /**
     * Sends one local candidate to the peer as a candidate event. label is the m-line index and id
     * is the sdpMid, the same keys that the JSONObject overload reads back on the other side.
     */
    private void onIceCandidateReceived(IceCandidate iceCandidate, String socketId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "candidate");
            jsonObject.put("label", iceCandidate.sdpMLineIndex);
            jsonObject.put("id", iceCandidate.sdpMid);
            jsonObject.put("candidate", iceCandidate.sdp);
            jsonObject.put("socketId", socketId);
            jsonObject.put("eventName", "candidate");
            SocketHandler.getInstance().emitMessage("VideoServer", jsonObject);
        } catch (JSONException | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * WebRTC reports connection events here on its own threads. Handlers that touch shared fields
     * move to the executor, and view changes go on to the main thread.
     */
    private class PCObserver implements PeerConnection.Observer {
        @Override
        public void onSignalingChange(PeerConnection.SignalingState signalingState) {
            Log.d(TAG, "SignalingState: " + signalingState);
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
            executor.execute(() -> {
                // Only CONNECTED acts. Other states, including DISCONNECTED and FAILED, change
                // nothing here.
                if (iceConnectionState == PeerConnection.IceConnectionState.CONNECTED) {
                    // Guards the timer and the CALL_SCREEN_COUNT increment against repeated
                    // CONNECTED events. mResetCall sets it back to false for the next partner.
                    if (!isTimerrunaable) {
                        Lva_my_adsvalues.CALL_SCREEN_COUNT += 1;
                        // The handler posts to the main looper, so the clock runs on the main
                        // thread even though it is started from the executor.
                        handler.postDelayed(runnableTimerCountDown, 1000);
                        isTimerrunaable = true;
                    }

                    runOnUiThread(() -> {
                        // From here on, the remote video fills the large surface and the local
                        // preview the small one.
                        setSwappedFeeds(false);
                    });

                }
            });
        }

        @Override
        public void onIceConnectionReceivingChange(boolean receiving) {
            Log.d(TAG, "IceConnectionReceiving changed to " + receiving);
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
            Log.d(TAG, "IceGatheringState: " + iceGatheringState);
        }

        @Override
        public void onIceCandidate(final IceCandidate iceCandidate) {
            // OtherSocketId is read when the task runs, not when the candidate was gathered.
            executor.execute(() -> onIceCandidateReceived(iceCandidate, OtherSocketId));

        }

        @Override
        public void onIceCandidatesRemoved(final IceCandidate[] iceCandidates) {
            executor.execute(() -> {
                try {
                    // Queued candidates are added first, so the removal also reaches candidates
                    // that were still waiting in the queue.
                    mDrainIceCandidates();
                    peerConnection.removeIceCandidates(iceCandidates);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        @Override
        public void onAddStream(MediaStream mediaStream) {
            // Remote media arrives through this stream callback, while onAddTrack is left empty.
            gotRemoteStream(mediaStream);
        }

        @Override
        public void onRemoveStream(final MediaStream mediaStream) {
            executor.execute(() -> {
                // Only the video reference is dropped. remoteAudioTrack is kept, so onToggleVoice
                // still acts on it.
                remoteVideoTrack = null;
            });
        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {
            Log.d(TAG, "New Data channel " + dataChannel.label());
        }

        @Override
        public void onRenegotiationNeeded() {
        }

        @Override
        public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {

        }
    }

    /**
     * A stream with exactly one video track is taken as the partner's media, and streams with zero
     * or several video tracks are ignored. Its first audio track is kept for the speaker toggle
     * and enabled according to isAudioTrack. Each callback in callbacksArrayList, which mStart
     * filled with proxyRenderer, is attached to draw the video.
     */
    private void gotRemoteStream(MediaStream stream) {
        executor.execute(() -> {
            if (stream.videoTracks.size() == 1) {
                remoteVideoTrack = stream.videoTracks.get(0);
                remoteAudioTrack = stream.audioTracks.get(0);
                remoteVideoTrack.setEnabled(true);
                remoteAudioTrack.setEnabled(isAudioTrack);
                for (VideoRenderer.Callbacks callback : callbacksArrayList) {
                    remoteVideoTrack.addRenderer(new VideoRenderer(callback));
                }

            }
        });
    }

    /**
     * Parses a candidate event from the peer and hands it to mAddIceCandidate, which queues or
     * applies it. A missing key drops the candidate with a logged JSONException.
     */
    private void onIceCandidateReceived(final JSONObject jsonObject) {
        try {
            mAddIceCandidate(new IceCandidate(jsonObject.getString("id"), jsonObject.getInt("label"),
                    jsonObject.getString("candidate")));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the friend label only when this user is not anonymous, the partner's type is above -1
     * and mStatus returned a label; otherwise it hides the label. For example, status 2 from a
     * registered partner in random mode shows "Sent", while status 7 returns null and hides the
     * label.
     */
    private void mUpdateStatus(String status) {
        runOnUiThread(() -> {
            try {
                if (status != null && !isAnonymous && OtherUserObj.getInt("type") > -1) {
                    viewBinding.tvStatus.setText(status);
                    // Shown again after an anonymous partner; friend calls keep it hidden.
                    viewBinding.tvStatus.setVisibility(isRandom ? View.VISIBLE : View.GONE);
                } else {
                    viewBinding.tvStatus.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });

    }

    /**
     * Ends the screen when the matched partner is on the block list. Unlike mRemoteHangUp, it
     * sends no hangup message, ignores the report dialog state and leaves CALL_SCREEN_COUNT
     * untouched. It stops the same timers, surfaces, renderers and audio routing.
     */
    private void mRemoteHangUpBlock() {
        setResult(RESULT_OK, new Intent());
        try {
            handler.removeCallbacks(mIdelRunnable);
            handler.removeCallbacks(runnableTimerCountDown);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        viewBinding.localGlSurfaceView.release();
        viewBinding.remoteGlSurfaceView.release();
        proxyRenderer.setTarget(null);
        renderer.setTarget(null);
        if (rtcAudioManager != null) {
            try {
                rtcAudioManager.stop();
            } catch (IllegalArgumentException | IllegalStateException e) {
                e.printStackTrace();
            }
            rtcAudioManager = null;
        }
        finish();
    }


    /**
     * Linear scan of the block records read in onCreate. Returns true as soon as one record's
     * getReportTo equals otherUserId.
     */
    public boolean isValidateUserBlock(String otherUserId) {
        for (int i = 0; i < tableUserBlocks.size(); i++) {
            if (tableUserBlocks.get(i).getReportTo().equals(otherUserId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void call(JSONObject jsonObject) {
        try {
            final String eventName = jsonObject.getString("eventName");
            if (eventName.equalsIgnoreCase("JoinRoom")) {
                // In JoinRoom the partner's id is under r_userId, because SDPObserver puts the
                // sender there.
                OtherUserId = jsonObject.getString("r_userId");
                OtherUserObj = jsonObject.getJSONObject("userObj");
                // A blocked partner ends the screen before any status or SDP is handled.
                if (isValidateUserBlock(OtherUserId)) {
                    mRemoteHangUpBlock();
                } else {
                    // optInt gives 0 when status is missing, which mStatus shows as Accept
                    // together with the friend-request toast.
                    mUpdateStatus(mStatus(jsonObject.optInt("status")));
                    onCallReceived(jsonObject);
                }
            } else if (eventName.equalsIgnoreCase("RandomCall")) {
                OtherUserId = jsonObject.getString("userId");
                OtherUserObj = jsonObject.getJSONObject("userObj");
                if (isValidateUserBlock(OtherUserId)) {
                    mRemoteHangUpBlock();
                } else {
                    // getInt throws when status is missing, so the outer catch drops that
                    // RandomCall and no offer is created.
                    mUpdateStatus(mStatus(jsonObject.getInt("status")));
                    executor.execute(() -> {
                        // The offer waits behind any connection rebuild in mResetCall, since both
                        // run on the executor.
                        if (peerConnection != null) {
                            peerConnection.createOffer(sdpObserver, new MediaConstraints());
                        }
                    });
                }
            } else if (eventName.equalsIgnoreCase("CallSetup")) {
                onCallPikUp(jsonObject);
            } else if (eventName.equalsIgnoreCase("candidate")) {
                onIceCandidateReceived(jsonObject);
            } else if (eventName.equalsIgnoreCase("hangup")) {
                // The peer hung up, so mRemoteHangUp closes the screen without sending a hangup
                // back.
                isKillByButton = false;
                runOnUiThread(this::mRemoteHangUp);
            } else if (eventName.equalsIgnoreCase("FinishSingleCall")) {
                // The called user is busy. The message stays for 5 seconds before the screen
                // closes, and no hangup is sent.
                isKillByButton = false;
                runOnUiThread(() -> {
                    viewBinding.itTv.setText(getString(R.string.user_another_call));
                    handler.postDelayed(this::mRemoteHangUp, 5000);
                });
            } else if (eventName.equalsIgnoreCase("Lva_my_Statusdata")) {
                runOnUiThread(() -> {
                    try {
                        // IsPause 0 clears the hold text and any other value shows it, matching
                        // the 1 and 0 that onPause and onRestart send.
                        if (jsonObject.getInt("IsPause") == 0) {
                            viewBinding.itTv.setText("");
                        } else {
                            viewBinding.itTv.setText(getString(R.string.user_hold));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            } else if (eventName.equalsIgnoreCase("DisContinue")) {
                // The partner left a random call. The connection is rebuilt and this user rejoins
                // the queue with a RandomCall of status 3, which is sent only once the new
                // connection exists.
                runOnUiThread(() -> {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("status", 3);
                        obj.put("userId", CurrentUserId);
                        obj.put("eventName", "RandomCall");
                        mResetCall(obj);
                    } catch (Exception e) {

                    }

                });
            } else if (eventName.equalsIgnoreCase("Reqstatus")) {
                runOnUiThread(() -> {
                    // Only the label's text changes here. A null result, from an unknown code,
                    // leaves the text as it was.
                    String status = mStatus(jsonObject.optInt("status"));
                    if (status != null) {
                        viewBinding.tvStatus.setText(status);
                    }
                });

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for one of three reasons and queues a UserReportsJob with this user, the partner, and
     * the partner's gender, profile URL and name. These fields stay empty strings when
     * OtherUserObj is null, and a bad key keeps only the fields read before it. With no reason
     * picked, only a prompt toast appears and the dialog stays open.
     */
    void reportDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.lva_my_dialog_report);
        // Touches outside do not close the dialog, but the back key does, and in either case the
        // dismiss listener runs.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        RadioGroup radioGroup = dialog.findViewById(R.id.radio);
        View reportBtn = dialog.findViewById(R.id.reportBtn);
        View cancelBtn = dialog.findViewById(R.id.cancel);
        // Once the dialog is gone, hanging up tells the peer again.
        dialog.setOnDismissListener(d -> isShowDialogReport = false);
        reportBtn.setOnClickListener(v -> {
            int selectedId = radioGroup.getCheckedRadioButtonId();

            String gender = "";
            String profile = "";
            String name = "";
            if (OtherUserObj != null) {
                try {
                    gender = "" + OtherUserObj.getInt("Gender");
                    // Built the same way as in mUserProfile: values that are not full URLs get
                    // img_path in front.
                    profile = Lva_my_ConstantFunctions.IsvalidUrl(OtherUserObj.getString("Profile"))
                            ? OtherUserObj.getString("Profile") : Lva_my_Constants.img_path + OtherUserObj.getString("Profile");
                    name = OtherUserObj.getString("Name");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (selectedId == R.id.btn1) {
                App.getInstance().getMainJobManager().addJobInBackground(new UserReportsJob(CurrentUserId,
                        OtherUserId, "Inappropriate Behaviour", gender, profile, name));
                try {
                    Toast.makeText(Lva_my_ActivityVideoCalling.this, "Report Submitted!", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }

            } else if (selectedId == R.id.btn2) {
                App.getInstance().getMainJobManager().addJobInBackground(new UserReportsJob(CurrentUserId,
                        OtherUserId, "Wrong Gender", gender, profile, name));
                try {
                    Toast.makeText(Lva_my_ActivityVideoCalling.this, "Report Submitted!", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }

            } else if (selectedId == R.id.btn3) {
                App.getInstance().getMainJobManager().addJobInBackground(new UserReportsJob(CurrentUserId,
                        OtherUserId, "Nudity", gender, profile, name));
                try {
                    Toast.makeText(Lva_my_ActivityVideoCalling.this, "Report Submitted!", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }

            } else {
                Toast.makeText(Lva_my_ActivityVideoCalling.this, "Select reason.", Toast.LENGTH_SHORT).show();
            }
        });
        cancelBtn.setOnClickListener(v -> dialog.dismiss());
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Forwards frames to a target that can be changed at any time. Both methods are synchronized
     * because frames arrive from WebRTC threads while setTarget runs on the main thread. With no
     * target, a frame is handed back through renderFrameDone so its buffer is released instead of
     * held.
     */
    private static class ProxyRenderer implements VideoRenderer.Callbacks {
        private VideoRenderer.Callbacks target;

        @Override
        synchronized public void renderFrame(VideoRenderer.I420Frame frame) {
            if (target == null) {
                Log.d(Lva_my_ActivityVideoCalling.TAG, "Dropping frame in proxy because target is null.");
                VideoRenderer.renderFrameDone(frame);
                return;
            }

            target.renderFrame(frame);
        }

        synchronized public void setTarget(VideoRenderer.Callbacks target) {
            this.target = target;
        }
    }
}
