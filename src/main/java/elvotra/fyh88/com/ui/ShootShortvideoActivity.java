/*
 * Runs a camera preview on a SurfaceView and records it with MediaRecorder in sections, each to
 * its own cache file, then joins them with MediaExtractor and MediaMuxer. The preview starts only
 * once both the camera, opened in onResume, and the surface, reported by surfaceCreated, are
 * ready, whichever comes second. sectionPaths gains a path when a section starts and
 * sectionDurations gains its length when it stops, so the two lists match in size whenever
 * mediaRecorder is null. A Handler polls the clock every 100 ms to draw progress and stops the
 * section at the limit.
 */
package elvotra.fyh88.com.ui;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.views.SectionProgressBar;
import elvotra.fyh88.com.views.SquareGLSurfaceView;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍摄视频: records the product video of the publish screens, up to MAX_DURATION in all, in
 * sections. The record button starts and ends a section, the delete button drops the last one and
 * the done button joins them into one MP4 and returns its path as "filePath" with SHOOT_SHORTVIDEO_RESULT_CODE.
 */
public class ShootShortvideoActivity extends BaseAppCompatActivity implements View.OnClickListener, SurfaceHolder.Callback {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.preview)
    SquareGLSurfaceView preview;
    @BindView(R.id.record_progressbar)
    SectionProgressBar mSectionProgressBar;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.iv_concat)
    ImageView ivConcat;
    @BindView(R.id.switch_camera)
    ImageView mSwitchCameraBtn;
    @BindView(R.id.recording_percentage)
    TextView mRecordingPercentageView;
    @BindView(R.id.switch_flash)
    ImageView mSwitchFlashBtn;

    /**
     * Limit in milliseconds for all sections together; also the progress bar's maximum.
     */
    private static final int MAX_DURATION = 15000;
    private static final String[] PERMS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private Camera camera;
    /**
     * Passed to Camera.open and compared with the back-facing constant to pick the orientation
     * hint for recording and for joining.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Set and cleared by the surface callbacks; startPreview does nothing while it is false.
     */
    private boolean surfaceReady = false;
    private boolean flashOn = false;
    /**
     * Not null while a section is being recorded.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Includes the section being recorded, since its path is added as soon as recording starts.
     */
    private final List<String> sectionPaths = new ArrayList<>();
    /**
     * One entry per finished section, in the same order as sectionPaths.
     */
    private final List<Long> sectionDurations = new ArrayList<>();
    /**
     * Milliseconds of the finished sections.
     */
    private long recordedDuration = 0;
    /**
     * SystemClock.elapsedRealtime at the start of the current section; section lengths are
     * measured from this clock, not read from the files.
     */
    private long sectionStart = 0;
    private final Handler handler = new Handler();
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // Example: with 9000 ms finished and 4200 ms into this section, duration is 13200 and
            // the label shows 88%.
            long duration = recordedDuration + SystemClock.elapsedRealtime() - sectionStart;
            showProgress(duration);
            // Polled every 100 ms, so a section can run past the limit by up to about one tick
            // before it is stopped.
            if (duration >= MAX_DURATION) {
                stopSection();
            } else {
                handler.postDelayed(this, 100);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoot_shortvideo);
        // The views must be bound before initViews and initEvents touch them.
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("拍摄视频");
        mSectionProgressBar.setMax(MAX_DURATION);
        showProgress(0);
        // The camera draws its preview straight onto the view's surface, so the view's own GL
        // drawing is unhooked from it.
        preview.getHolder().removeCallback(preview);
        // Routes surface creation and destruction here so that surfaceReady follows the surface.
        preview.getHolder().addCallback(this);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        ivRecord.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        ivConcat.setOnClickListener(this);
        mSwitchCameraBtn.setOnClickListener(this);
        mSwitchFlashBtn.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Only asks for the permissions; openCamera checks them itself and does nothing until both
        // are granted.
        if (!EasyPermissions.hasPermissions(this, PERMS)) {
            EasyPermissions.requestPermissions(this, "拍摄视频需要相机和录音权限，请允许", Constants.RC_CAPTURE_PERM, PERMS);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_appbar_back) {
            finish();
        } else if (id == R.id.iv_record) {
            // A non-null recorder means a section is running, so the same button either starts or
            // stops one.
            if (mediaRecorder == null) {
                startSection();
            } else {
                stopSection();
            }
        } else if (id == R.id.iv_delete) {
            deleteSection();
        } else if (id == R.id.iv_concat) {
            finishRecording();
        } else if (id == R.id.switch_camera) {
            switchCamera();
        } else if (id == R.id.switch_flash) {
            switchFlash();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        // The section must stop before the camera is released, because releaseRecorder locks the
        // camera again.
        if (mediaRecorder != null) {
            stopSection();
        }
        releaseCamera();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void openCamera() {
        // Returns early when a camera is already open or a permission is missing, so repeated
        // calls from onResume never open a second camera.
        if (camera != null || !EasyPermissions.hasPermissions(this, PERMS)) {
            return;
        }
        try {
            camera = Camera.open(cameraId);
            // Both cameras need a quarter turn for the upright phone.
            camera.setDisplayOrientation(90);
            startPreview();
        } catch (RuntimeException e) {
            // Camera.open throws when the camera is busy or absent; the field goes back to null so
            // the other methods treat the camera as missing.
            camera = null;
            showTips("无法打开摄像头");
        }
    }

    private void startPreview() {
        // Runs from both openCamera and surfaceCreated; only the later of the two gets past this
        // check.
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(preview.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            showTips("无法打开摄像头");
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only clears the flag; the camera itself is released in onPause.
        surfaceReady = false;
    }

    private void switchCamera() {
        // All sections of one video come from one camera.
        if (!sectionPaths.isEmpty() || Camera.getNumberOfCameras() < 2) {
            showTips("当前无法切换摄像头");
            return;
        }
        releaseCamera();
        // Toggles between the two facing constants; flashOn is reset because the newly opened
        // camera starts without the torch.
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        flashOn = false;
        openCamera();
    }

    private void switchFlash() {
        // The camera belongs to the recorder while a section is recorded.
        if (camera == null || mediaRecorder != null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        // getSupportedFlashModes returns null when the camera has no flash, hence both checks.
        if (modes == null || !modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            showTips("当前摄像头没有闪光灯");
            return;
        }
        flashOn = !flashOn;
        parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    private void startSection() {
        if (camera == null) {
            showTips("无法打开摄像头");
            return;
        }
        // Only finished sections count here: at 14900 ms a new section may still start, and the
        // poll stops it about 100 ms later.
        if (recordedDuration >= MAX_DURATION) {
            showTips("已达到最长拍摄时间");
            return;
        }
        // Named by the current time in milliseconds under the app's cache directory; joinSections
        // names its output the same way.
        String path = new File(getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        mediaRecorder = new MediaRecorder();
        // The camera must be unlocked before the recorder can take it; releaseRecorder locks it
        // back for the preview.
        camera.unlock();
        mediaRecorder.setCamera(camera);
        // MediaRecorder needs its sources set before the output format, and size, rate, bit rate
        // and encoders after it, all before prepare.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setVideoSize(640, 480);
        mediaRecorder.setVideoFrameRate(30);
        // 2 * 1024 * 1024 = 2,097,152 bits per second.
        mediaRecorder.setVideoEncodingBitRate(2 * 1024 * 1024);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // The back camera's picture is turned a quarter right for the upright phone, the front
        // one's a quarter left.
        mediaRecorder.setOrientationHint(cameraId == Camera.CameraInfo.CAMERA_FACING_BACK ? 90 : 270);
        mediaRecorder.setOutputFile(path);
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            // The path has not been added yet, so both lists stay unchanged; releaseRecorder also
            // relocks the camera.
            releaseRecorder();
            showTips("录制失败");
            return;
        }
        // Added only after start succeeds, so a failed start leaves no entry.
        sectionPaths.add(path);
        sectionStart = SystemClock.elapsedRealtime();
        handler.post(progress);
    }

    private void stopSection() {
        // Removing the poll first keeps it from calling stopSection again once the recorder is
        // gone.
        handler.removeCallbacks(progress);
        long duration = SystemClock.elapsedRealtime() - sectionStart;
        try {
            mediaRecorder.stop();
            // The duration and the total change only when stop succeeds; on failure the path added
            // by startSection is dropped instead, so the lists keep the same size.
            sectionDurations.add(duration);
            recordedDuration += duration;
        } catch (RuntimeException e) {
            // Stopped before anything was recorded: the section's file holds no video.
            new File(sectionPaths.remove(sectionPaths.size() - 1)).delete();
        }
        releaseRecorder();
        showProgress(recordedDuration);
    }

    private void releaseRecorder() {
        // Also used after a failed start; lock gives the camera back to this activity so its
        // parameters and the preview can be used again.
        mediaRecorder.release();
        mediaRecorder = null;
        camera.lock();
    }

    private void deleteSection() {
        // Refused while recording, since the last path then belongs to the running section and has
        // no duration yet.
        if (mediaRecorder != null || sectionPaths.isEmpty()) {
            return;
        }
        int last = sectionPaths.size() - 1;
        new File(sectionPaths.remove(last)).delete();
        // Example: durations 4000 and 6000 make 10000; deleting the last leaves 4000.
        recordedDuration -= sectionDurations.remove(last);
        showProgress(recordedDuration);
    }

    private void showProgress(long duration) {
        // The int cast holds because the duration stays close to MAX_DURATION.
        mSectionProgressBar.setProgress((int) duration);
        // Example: 7500 * 100 / 15000 = 50, shown as 50%; an overrun to 15200 gives 101 in long
        // division, which the cap turns into 100.
        mRecordingPercentageView.setText(Math.min(duration * 100 / MAX_DURATION, 100) + "%");
    }

    private void finishRecording() {
        // A running section is stopped first so its file is complete and counted.
        if (mediaRecorder != null) {
            stopSection();
        }
        if (sectionPaths.isEmpty()) {
            showTips("请先拍摄视频");
            return;
        }
        // A single section is returned as it is, without joining.
        String filePath = sectionPaths.get(0);
        if (sectionPaths.size() > 1) {
            try {
                filePath = joinSections();
            } catch (IOException | RuntimeException e) {
                showTips("视频合成失败");
                return;
            }
        }
        Intent intent = new Intent();
        intent.putExtra("filePath", filePath);
        // Returned with this result code rather than RESULT_OK, so the caller must check for it.
        setResult(StateCodeConfig.SHOOT_SHORTVIDEO_RESULT_CODE, intent);
        finish();
    }

    /**
     * Copies the sections' samples one after another into a new MP4, each section's times shifted
     * to start just after the end of the one before. All sections share the recorder's settings,
     * so their tracks come in the same order and format.
     */
    private String joinSections() throws IOException {
        String path = new File(getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        MediaMuxer muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        // Switching cameras is refused while sections exist, so the current cameraId matches every
        // section.
        muxer.setOrientationHint(cameraId == Camera.CameraInfo.CAMERA_FACING_BACK ? 90 : 270);
        // Each readSampleData call puts one whole sample here, so the buffer must hold the largest
        // sample, up to 1 MiB.
        ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // Filled from the first section only: tracks[i] is the muxer track for extractor track i
        // in every section.
        int[] tracks = null;
        long offset = 0;
        for (String section : sectionPaths) {
            MediaExtractor extractor = new MediaExtractor();
            extractor.setDataSource(section);
            if (tracks == null) {
                tracks = new int[extractor.getTrackCount()];
                for (int i = 0; i < tracks.length; i++) {
                    tracks[i] = muxer.addTrack(extractor.getTrackFormat(i));
                }
                // MediaMuxer needs all tracks added before start, and samples may be written only
                // after it.
                muxer.start();
            }
            // Latest presentation time written for this section across all of its tracks.
            long end = offset;
            for (int i = 0; i < tracks.length; i++) {
                // Tracks are copied one at a time, the whole of one before the next.
                extractor.selectTrack(i);
                // Rewinds the newly selected track to its first sample.
                extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                // readSampleData returns a negative size at the end of the track, which ends the
                // loop.
                while ((info.size = extractor.readSampleData(buffer, 0)) >= 0) {
                    info.offset = 0;
                    // Example: if the first section's last sample is at 4966667 µs, offset becomes
                    // 5000000, and the second section's sample at 0 is written at 5000000.
                    info.presentationTimeUs = offset + extractor.getSampleTime();
                    info.flags = extractor.getSampleFlags();
                    muxer.writeSampleData(tracks[i], buffer, info);
                    end = Math.max(end, info.presentationTimeUs);
                    extractor.advance();
                }
                extractor.unselectTrack(i);
            }
            extractor.release();
            // One frame at 30 frames a second after the section's last sample.
            offset = end + 33333;
        }
        // stop finishes the file; the sections are removed only after it returns.
        muxer.stop();
        muxer.release();
        for (String section : sectionPaths) {
            new File(section).delete();
        }
        return path;
    }
}
