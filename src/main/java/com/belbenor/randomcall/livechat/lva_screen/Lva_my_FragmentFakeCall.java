/*
 * Plays a prerecorded clip as if it were a live video call while showing the device camera as a
 * small local preview. onViewCreated picks the clip from the shared App.arrayListFake list, builds
 * an ExoPlayer for it and starts a WebRTC camera capture into the preview. The player's state
 * changes drive the call: buffering shows the connecting label, ready shows the profile and starts
 * the once-per-second timer, and ended hands control to mCallEnded, which leaves for another
 * screen. Taps on the root view slide the controls and profile in or out, and onAnimationEnd
 * applies the visibility and margin changes. A report dialog queues a background job naming the
 * clip's file.
 */
package com.belbenor.randomcall.livechat.lva_screen;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.belbenor.randomcall.livechat.App;
import com.belbenor.randomcall.livechat.R;
import com.belbenor.randomcall.livechat.lva_mycontroller.Lva_my_adsvalues;
import com.belbenor.randomcall.livechat.syncjob.UserReportsJob;
import com.belbenor.randomcall.livechat.syncjob.databse.api.StoreDataKt;
import com.belbenor.randomcall.livechat.utils.FragmentOnKeyBack;
import com.belbenor.randomcall.livechat.utils.Lva_my_FragmentPos;

import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public class Lva_my_FragmentFakeCall extends Fragment implements FragmentOnKeyBack, Animation.AnimationListener {

    /**
     * Created in onViewCreated and stopped and released in onDestroyView and again in onDestroy.
     */
    private SimpleExoPlayer player;
    /**
     * One worker thread, so camera switches run off the main thread and one at a time; it is shut
     * down in onDestroy.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Full filename of the chosen list entry, parsed as a Uri for playback.
     */
    private String linkToFake = "";
    /**
     * Part of the filename after the last '/', e.g. "a/b/c.mp4" gives "c.mp4"; with no '/'
     * lastIndexOf gives -1, so the whole string is kept. It is sent with reports.
     */
    private String fileName = "";
    private AppCompatTextView tv_timer;
    /**
     * Elapsed call time shown by tv_timer; it starts at zero for each new fragment instance and
     * only runnableTimerCountDown advances it.
     */
    private int HH, mm, ss;
    AppCompatImageView btnReport;
    /**
     * Null until onViewCreated creates it on the main looper, which is why onPause checks it.
     */
    private Handler handler = null;
    private FrameLayout frames;
    private AppCompatTextView it_tv;
    private LinearLayout llProfile;
    private SurfaceViewRenderer localGlSurfaceView;

    /**
     * All four are listened to by this fragment, and onAnimationEnd tells them apart by identity.
     */
    private Animation slideUp, slideDown, topIn, topOut;
    private RelativeLayout callFragmentContainer;
    /**
     * The factory, capturer and EGL base exist only for the local preview; they are built in
     * onViewCreated and released in onDestroyView.
     */
    private PeerConnectionFactory defaultPeerConnectionFactory;
    private VideoCapturer videoCapturer;
    private EglBase rootEglBase;


    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending tick stops the timer loop while paused; onResume posts it again if
        // the clip is still ready.
        if (handler != null) {
            handler.removeCallbacks(runnableTimerCountDown);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lva_my_fragment_fake_call, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler = new Handler(Looper.getMainLooper());
        // Counts each build of this screen's view in a static field shared across the app.
        Lva_my_adsvalues.CALL_SCREEN_COUNT++;
        /*
         * Hiding bottom view.
         * */
        try {
            ((Lva_my_ActivityHome) getActivity()).mHideLayout();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // The list is loaded from the home activity's Realm and shuffled only when it is empty, so
        // later calls reuse one shuffled order. App.fakeVideoPos advances after each pick and
        // wraps: with 3 entries, pos 2 picks the third clip, becomes 3, then resets to 0.
        if (App.arrayListFake.size() == 0) {
            try {
                App.arrayListFake = StoreDataKt.retrieveTableFakeVideo(((Lva_my_ActivityHome) requireActivity()).realm);
                Collections.shuffle(App.arrayListFake);
                // linkToFake and fileName come from the same entry, so a report names the clip
                // being played.
                linkToFake = App.arrayListFake.get(App.fakeVideoPos).getFilename();
                fileName = App.arrayListFake.get(App.fakeVideoPos).getFilename().substring(App.arrayListFake.get(App.fakeVideoPos).getFilename().lastIndexOf('/') + 1);
                App.fakeVideoPos++;
                if (App.arrayListFake.size() == App.fakeVideoPos) {
                    App.fakeVideoPos = 0;
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            // Same pick-and-advance as above, without reloading or reshuffling.
            linkToFake = App.arrayListFake.get(App.fakeVideoPos).getFilename();
            fileName = App.arrayListFake.get(App.fakeVideoPos).getFilename().substring(App.arrayListFake.get(App.fakeVideoPos).getFilename().lastIndexOf('/') + 1);
            App.fakeVideoPos++;
            if (App.arrayListFake.size() == App.fakeVideoPos) {
                App.fakeVideoPos = 0;
            }
        }
        btnReport = view.findViewById(R.id.report);

        RelativeLayout rootView = view.findViewById(R.id.root_view);
        AppCompatImageView disconnectedView = view.findViewById(R.id.disconnnected);
        ToggleButton micButton = view.findViewById(R.id.mute_btn);
        ToggleButton speaker = view.findViewById(R.id.voice_btn);
        ToggleButton enableCamera = view.findViewById(R.id.camera_btn);
        AppCompatImageView disconnectFakeCall = view.findViewById(R.id.end_call);
        tv_timer = view.findViewById(R.id.tv_timer);
        it_tv = view.findViewById(R.id.it_tv);
        frames = view.findViewById(R.id.frames);
        // The label starts non-empty; the root view's tap handler treats an empty label as the
        // sign that playback has reached ready.
        it_tv.setText(getString(R.string.connect));
        llProfile = view.findViewById(R.id.ll_profile);
        PlayerView playerView = view.findViewById(R.id.player_view);
        localGlSurfaceView = view.findViewById(R.id.local_gl_surface_view);
        callFragmentContainer = view.findViewById(R.id.callFragmentContainer);
        slideDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
        slideUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        topIn = AnimationUtils.loadAnimation(getContext(), R.anim.top_in);
        topOut = AnimationUtils.loadAnimation(getContext(), R.anim.top_out);
        slideDown.setAnimationListener(this);
        slideUp.setAnimationListener(this);
        topIn.setAnimationListener(this);
        topOut.setAnimationListener(this);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // The data source factory shares the bandwidth meter with the adaptive track selection
        // below and can read local or network URIs.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), "mediaPlayerSample"), bandwidthMeter);
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector);
        playerView.setPlayer(player);
        player.prepare(new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(linkToFake)));
        // The clip plays once and starts as soon as it is ready, so reaching its end raises
        // STATE_ENDED and ends the call.
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        player.setPlayWhenReady(true);
        player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        it_tv.setText(getString(R.string.connect));
                        break;
                    case Player.STATE_READY:
                        // Emptying the label turns on the tap-to-toggle behaviour of rootView.
                        it_tv.setText("");
                        llProfile.setVisibility(View.VISIBLE);
                        // The first timer tick comes one second after playback becomes ready, and
                        // the runnable then re-posts itself every second. A return to ready after
                        // buffering replaces the pending tick, so one timer runs.
                        handler.removeCallbacks(runnableTimerCountDown);
                        handler.postDelayed(runnableTimerCountDown, 1000);
                        break;

                    case Player.STATE_ENDED:
                        /*
                         * Call ended layout.*/
                        mCallEnded();
                        break;

                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });
        // Read before any change, so turning the speaker toggle off restores the original level
        // rather than a fixed one.
        final float volume = player.getVolume();
        micButton.setOnCheckedChangeListener((buttonView, isChecked) -> {

        });
        speaker.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // A checked speaker toggle mutes the clip.
                player.setVolume(0f);
            } else {
                player.setVolume(volume);
            }
        });

        disconnectedView.setOnClickListener(v -> {

        });
        rootView.setOnClickListener(v -> {
            try {
                // Taps do nothing until playback has cleared the label, and again after mCallEnded
                // sets it to "Hang Up". Visible controls slide down while the profile leaves;
                // otherwise both come back. The visibility changes themselves are made in
                // onAnimationEnd.
                if (it_tv.getText().toString().equals("")) {
                    if (callFragmentContainer.getVisibility() == View.VISIBLE) {
                        callFragmentContainer.startAnimation(slideDown);
                        llProfile.startAnimation(topOut);
                    } else {
                        callFragmentContainer.startAnimation(slideUp);
                        llProfile.startAnimation(topIn);
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        });

        disconnectFakeCall.setOnClickListener(v -> {
            // Hanging up takes the same path as the clip reaching its end.
            mCallEnded();
        });
        // The WebRTC globals must be set up before the factory is created.
        PeerConnectionFactory.initializeAndroidGlobals(getContext(), true, true, true);

        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        defaultPeerConnectionFactory = new PeerConnectionFactory(options);
        // If no camera yields a capturer this is null, startCapture then throws, and the catch
        // below skips the rest of the preview setup.
        videoCapturer = createVideoCapturer();

        try {
            VideoSource localVideoSource = defaultPeerConnectionFactory.createVideoSource(videoCapturer);

            VideoTrack localVideoTrack = defaultPeerConnectionFactory.createVideoTrack("100", localVideoSource);
            // Requests 1000x1000 frames at 30 frames per second.
            videoCapturer.startCapture(1000, 1000, 30);

            // The capturer prefers the front camera, so the preview is mirrored like a selfie
            // view.
            localGlSurfaceView.setMirror(true);
            rootEglBase = EglBase.create();
            // The surface view needs an EGL context before the track's renderer can draw frames
            // into it.
            localGlSurfaceView.init(rootEglBase.getEglBaseContext(), null);

            VideoRenderer localRenderer = new VideoRenderer(localGlSurfaceView);

            localVideoTrack.addRenderer(localRenderer);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
        // The switch runs on the executor thread, not the UI thread; switchCamera gets no
        // completion handler.
        enableCamera.setOnClickListener(v -> executor.execute(new Runnable() {
            @Override
            public void run() {
                if (videoCapturer != null) {
                    // createCameraCapturer only returns CameraVideoCapturer instances, so this
                    // check passes whenever a capturer exists.
                    if (videoCapturer instanceof CameraVideoCapturer) {
                        CameraVideoCapturer cameraVideoCapturer = (CameraVideoCapturer) videoCapturer;
                        try {
                            cameraVideoCapturer.switchCamera(null);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }));


        btnReport.setOnClickListener(v -> {
            // The report names the clip's short filename picked in onViewCreated.
            reportDialog(fileName);

        });
    }


    /**
     * Ends the call from either the player's STATE_ENDED or the hang-up button: stops the timer,
     * hides the frames, shows the activity's bottom layout and moves to the call-ping or re-call
     * screen depending on the activity's isCallingFragment flag. The catch covers a fragment no
     * longer attached to its activity.
     */
    private void mCallEnded() {
        try {
            if (handler != null) {
                handler.removeCallbacks(runnableTimerCountDown);
            }
            frames.setVisibility(View.GONE);
            /*
             * Showing bottom view items
             * */
            ((Lva_my_ActivityHome) getActivity()).mShowLayout();

            // A non-empty label also switches off the tap toggles on rootView.
            it_tv.setText("Hang Up");
            /*
             * If this fragment was accessed from call ping fragment then
             * go to call ping fragment.
             * */
            if (((Lva_my_ActivityHome) getActivity()).isCallingFragment) {
                ((Lva_my_ActivityHome) getActivity()).GotoFragment(Lva_my_FragmentPos.CALL_PING);
            }
            /*
             * else go to re-call fragment.
             * */
            else {
                ((Lva_my_ActivityHome) getActivity()).GotoFragment(Lva_my_FragmentPos.RE_CALL);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    private VideoCapturer createVideoCapturer() {
        // Uses the Camera1 API enumerator for the device list.
        return createCameraCapturer(new Camera1Enumerator(false));
    }

    private VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        // Two passes: front-facing devices first, then any other. A device whose createCapturer
        // returns null is skipped, and null is returned when no device gives a capturer, e.g. an
        // empty device list.
        final String[] deviceNames = enumerator.getDeviceNames();

        // First, try to find front facing camera
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }

        }

        // Front facing camera not found, try something else
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);
                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player and shuts the camera executor down; after shutdown, queued switches
        // still run but new ones are refused.
        if (player != null) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
            player.stop();
            player.release();
        }
        executor.shutdown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (player != null) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
            player.stop();
            player.release();
        }
        // The camera, the preview and the factory go with the view that started them. Without a
        // camera none of the preview was set up.
        try {
            videoCapturer.stopCapture();
            videoCapturer.dispose();
            localGlSurfaceView.release();
            rootEglBase.release();
        } catch (InterruptedException | NullPointerException e) {
            e.printStackTrace();
        }
        // The factory is disposed after capture stops and the preview is released.
        defaultPeerConnectionFactory.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            // Resumes the clip paused with the activity.
            player.setPlayWhenReady(true);
            // onPause stopped the call timer; a clip still playing takes it up again.
            if (player.getPlaybackState() == Player.STATE_READY) {
                // onPause removed the pending tick, so this starts exactly one new chain.
                handler.postDelayed(runnableTimerCountDown, 1000);
            }
        }

        try {
            ((Lva_my_ActivityHome) getActivity()).mHideNavigationBar();
            ((Lva_my_ActivityHome) getActivity()).mHideLayout();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key, so none is reported as handled here.
        return false;
    }

    /*
     * Updates the call timer once per second.
     */
    private Runnable runnableTimerCountDown = new Runnable() {

        @Override
        public void run() {
            // The value is shown before it is incremented, so carries appear one tick late. At
            // ss=59 the tick shows 00:00:59 and sets ss to 60; the next tick resets ss to 0, adds
            // a minute, shows 00:01:00 and sets ss to 1. The first tick shows 00:00:00.
            if (ss >= 60) {
                ss = 0;
                mm = mm + 1;
            }
            if (mm >= 60) {
                mm = 0;
                HH = HH + 1;
            }
            tv_timer.setText(String.format("%02d:%02d:%02d", HH, mm, ss));
            ss = ss + 1;
            // The runnable keeps re-posting itself; only the removeCallbacks calls in onPause,
            // mCallEnded and the ready handler stop it.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onAnimationStart(Animation animation) {


    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // One tap starts one animation of each pair, so each view flips once per tap. slideUp or
        // topOut toggles the control container: when it hides, the preview's bottom margin drops
        // to 0; when it shows, the preview is raised by _70sdp to sit above it. Both keep a _5sdp
        // right margin. slideDown or topIn toggles the profile.
        if (animation == slideUp || animation == topOut) {
            if (callFragmentContainer.getVisibility() == View.VISIBLE) {
                callFragmentContainer.setVisibility(View.INVISIBLE);
                // The cast relies on the preview sitting inside a FrameLayout.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) localGlSurfaceView.getLayoutParams();
                params.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen._5sdp), 0);
                localGlSurfaceView.setLayoutParams(params);
            } else {
                callFragmentContainer.setVisibility(View.VISIBLE);
                int marginBottom = getResources().getDimensionPixelSize(R.dimen._70sdp);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) localGlSurfaceView.getLayoutParams();
                params.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen._5sdp), marginBottom);
                localGlSurfaceView.setLayoutParams(params);
            }
        } else if (animation == slideDown || animation == topIn) {
            if (llProfile.getVisibility() == View.VISIBLE) {
                llProfile.setVisibility(View.INVISIBLE);
            } else {
                llProfile.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Maps the checked radio button to a reason string, queues a UserReportsJob through the app's
     * job manager, confirms with a toast and closes the dialog. With nothing checked it asks for a
     * reason and stays open.
     */
    private void reportDialog(String fileName) {
        /*
         * Shows dialog for what user wishes to report about the fake video.
         * */
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.lva_my_dialog_report);
        // Touches outside the dialog do not close it, but the back key does.
        dialog.setCanceledOnTouchOutside(false);

        dialog.setCancelable(true);

        RadioGroup radioGroup = dialog.findViewById(R.id.radio);
        dialog.findViewById(R.id.reportBtn).setOnClickListener(v -> {
            int selectedBtn = radioGroup.getCheckedRadioButtonId();
            if (selectedBtn == R.id.btn1) {
                /*
                 * User reports "Inappropriate Behaviour" for fake video.
                 * */
                App.getInstance().getMainJobManager().addJobInBackground(new UserReportsJob("fakeVideo", fileName, "Inappropriate Behaviour", "fakeVideo", "fakeVideo", "fakeVideo"));

                Toast.makeText(getContext(), "Report Submitted!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            } else if (selectedBtn == R.id.btn2) {
                /*
                 * User reports "Wrong Gender" for fake video.
                 * */
                App.getInstance().getMainJobManager().addJobInBackground(new UserReportsJob("fakeVideo", fileName, "Wrong Gender", "fakeVideo", "fakeVideo", "fakeVideo"));

                Toast.makeText(getContext(), "Report Submitted!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            } else if (selectedBtn == R.id.btn3) {
                /*
                 * User reports "Nudity" for fake video.
                 * */
                App.getInstance().getMainJobManager().addJobInBackground(new UserReportsJob("fakeVideo", fileName, "Nudity", "fakeVideo", "fakeVideo", "fakeVideo"));

                Toast.makeText(getContext(), "Report Submitted!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            } else {
                Toast.makeText(getActivity(), "Select reason.", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());

        final WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        // Set after setContentView, so the dialog fills the screen width and wraps its content's
        // height.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

    }
}
