/*
 * Screen for composing a task record from text, up to three gallery images, one video and one
 * held-to-record voice clip, and sending them together as one multipart request. start() packs the
 * task fields into the intent. initData reads them back and registers with RxBus, and initView
 * builds the image grid and attaches recording to touches on the scroll view around bt_audio.
 * onWidgetClick covers playback, video pick or delete, and commit. Picked images come back through
 * onActivityResult (gallery) or eventBus (preview), and the pickingPictures flag decides which
 * path applies. audioPath, videoPath and the adapter's list hold the state that commitRecord
 * reads.
 */
package com.syronix.mobile.zzj.function.tesk;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.Event.EventBean;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.adapter.ImageItemFactory;
import com.syronix.mobile.zzj.base.BaseNoSActivity;
import com.syronix.mobile.zzj.function.tesk.model.MediaItem;
import com.syronix.mobile.zzj.utils.ImageLoader;
import com.syronix.mobile.zzj.utils.ToastUtil;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.ViewUtil;
import com.syronix.mobile.zzj.utils.audio.AudioPlayManager;
import com.syronix.mobile.zzj.utils.audio.AudioRecordManager;
import com.syronix.mobile.zzj.utils.audio.IAudioPlayListener;
import com.syronix.mobile.zzj.utils.audio.IAudioRecordListener;
import com.syronix.mobile.zzj.utils.dialog.DialogUtil;
import com.syronix.mobile.zzj.utils.http.HttpUtil;
import com.syronix.mobile.zzj.utils.http.RetrofitManager;
import com.syronix.mobile.zzj.utils.http.api.TaskApi;
import com.syronix.mobile.zzj.widget.MyNestedScrollView;
import com.luck.picture.lib.PicturePreviewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.EventEntity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements ImageItemFactory.OnImageClickListener so each grid cell, placeholder or image,
 * reports taps to onClickImage.
 */
public class AddDetailRecordActivity extends BaseNoSActivity implements ImageItemFactory.OnImageClickListener {

    @BindView(R.id.tv_remind)
    TextView tv_remind;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.bt_commit)
    Button bt_commit;
    @BindView(R.id.rv_image)
    RecyclerView rv_image;
    @BindView(R.id.ib_video)
    ImageButton ib_video;
    @BindView(R.id.bt_audio)
    Button bt_audio;
    @BindView(R.id.tv_speak)
    TextView tv_speak;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.nsv)
    MyNestedScrollView nsv;
    @BindView(R.id.ll_speak)
    View ll_speak;
    @BindView(R.id.iv_speak)
    ImageView iv_speak;

    /**
     * Read from the intent in initData and sent unchanged as form fields by commitRecord.
     */
    String type, taskId, gardenId;
    String contentTitle;//内容
    /**
     * Also picks the screen title in initView and is sent as the recordType form field.
     */
    String recordType;//"2": 效果   其余: 普通记录
    /**
     * Created in initView before initAudioRecord, because both the touch handler and the video
     * button request permissions through it.
     */
    RxPermissions permissions;

    AssemblyRecyclerAdapter adapter;
    /**
     * Backing list handed to the adapter in initView. It starts with only the placeholder, so an
     * empty form shows just the add cell.
     */
    ArrayList<MediaItem> mediaItems = new ArrayList<>();
    //类型 1 为加号按钮，类型 0 为已选图片
    MediaItem addPlaceholder = new MediaItem(1, null);

    /**
     * The extra keys must match those read in initData. The content title is stored under
     * "contitle", not "contentTitle".
     */
    public static void start(Context context, String taskId, String type, String contentTitle, String gardenId, String recordType) {
        Intent intent = new Intent(context, AddDetailRecordActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("type", type);
        intent.putExtra("gardenId", gardenId);
        intent.putExtra("contitle", contentTitle);
        intent.putExtra("recordType", recordType);
        context.startActivity(intent);
    }

    /**
     * Empty means no clip. onFinish sets it, and commitRecord sends an empty voiceFile part while
     * it is empty.
     */
    private String audioPath = "";
    /**
     * Empty or null (after delete) means no video. TextUtils.isEmpty treats both the same in
     * onWidgetClick and commitRecord.
     */
    private String videoPath = "";
    /**
     * Installs the tip-popup listener on the shared AudioRecordManager instance, then routes
     * press, move and release on nsv (with bt_audio) into start, cancel or continue, and stop of a
     * recording.
     */
    private void initAudioRecord() {
        AudioRecordManager.getInstance(mActivity).setAudioRecordListener(new IAudioRecordListener() {
            private ImageView stateImage;
            private TextView stateText;
            private TextView timer;
            private PopupWindow popup;

            @Override
            public void initTipView() {
                // The tip views are kept in the listener's fields so the later set...TipView calls
                // can update them until destroyTipView clears them.
                View view = View.inflate(mActivity, R.layout.audio_show, null);
                stateImage = view.findViewById(R.id.audio_state_image);
                stateText = view.findViewById(R.id.audio_state_text);
                timer = view.findViewById(R.id.rc_audio_timer);
                // MATCH_PARENT for both width and height, so the tip covers the screen around nsv.
                popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                popup.showAtLocation(nsv, Gravity.CENTER, 0, 0);
                popup.setFocusable(true);
                popup.setOutsideTouchable(false);
                popup.setTouchable(false);
            }

            @Override
            public void destroyTipView() {
                // Each tip setter below checks popup first, so calls made before initTipView or
                // after destroyTipView do nothing.
                if (popup != null) {
                    popup.dismiss();
                    popup = null;
                    stateImage = null;
                    stateText = null;
                    timer = null;
                }
            }

            @Override
            public void setTimeoutTipView(int counter) {
                // The countdown replaces the volume icon. For example, counter 9 is shown as "9"
                // in timer.
                if (popup != null) {
                    stateImage.setVisibility(View.GONE);
                    stateText.setVisibility(View.VISIBLE);
                    stateText.setText("手指上滑，取消发送");
                    timer.setText(String.format("%s", counter));
                    timer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void setRecordingTipView() {
                if (popup != null) {
                    stateImage.setVisibility(View.VISIBLE);
                    // Resets the icon to the lowest volume level; onAudioDBChanged then steps it
                    // up as the level changes.
                    stateImage.setImageResource(R.drawable.ic_volume_1);
                    stateText.setVisibility(View.VISIBLE);
                    stateText.setText("手指上滑，取消发送");
                    timer.setVisibility(View.GONE);
                }
            }

            @Override
            public void setAudioShortTipView() {
                if (popup != null) {
                    // Only the icon and text change here, so visibility stays as the previous tip
                    // set it.
                    stateImage.setImageResource(R.drawable.ic_volume_wraning);
                    stateText.setText("录音时间太短");
                }
            }

            @Override
            public void setCancelTipView() {
                if (popup != null) {
                    // Shown while the finger is outside the button (see onTouchMove); the text
                    // asks the user to release to cancel.
                    timer.setVisibility(View.GONE);
                    stateImage.setVisibility(View.VISIBLE);
                    stateImage.setImageResource(R.drawable.ic_volume_fanhui);
                    stateText.setVisibility(View.VISIBLE);
                    stateText.setText("松开手指，取消发送");
                }
            }

            @Override
            public void onStartRecord() {

            }

            @Override
            public void onFinish(Uri audioPath, int duration) {
                // The clip is kept only if the file exists. duration is shown as a bare number,
                // for example 7 becomes "7".
                File file = new File(audioPath.getPath());
                if (file.exists()) {
                    AddDetailRecordActivity.this.audioPath = audioPath.getPath();
                    ll_speak.setVisibility(View.VISIBLE);
                    tv_speak.setText(String.valueOf(duration));
                }
            }

            @Override
            public void onAudioDBChanged(int db) {
                // Integer division groups the level into bands of five. 0–4 gives ic_volume_1, 12
                // gives 2 and so ic_volume_3, and 25 and above falls to ic_volume_6 through case 5
                // or default.
                switch (db / 5) {
                    case 0:
                        stateImage.setImageResource(R.drawable.ic_volume_1);
                        break;
                    case 1:
                        stateImage.setImageResource(R.drawable.ic_volume_2);
                        break;
                    case 2:
                        stateImage.setImageResource(R.drawable.ic_volume_3);
                        break;
                    case 3:
                        stateImage.setImageResource(R.drawable.ic_volume_4);
                        break;
                    case 4:
                        stateImage.setImageResource(R.drawable.ic_volume_5);
                        break;
                    case 5:
                        stateImage.setImageResource(R.drawable.ic_volume_6);
                        break;
                    default:
                        stateImage.setImageResource(R.drawable.ic_volume_6);
                        break;
                }
            }
        });
        // The listener is registered on the scroll view together with bt_audio, so the
        // press-and-hold gesture drives recording through these three callbacks.
        nsv.setScrollTouchEvent(new MyNestedScrollView.TouchEventListener() {

            @Override
            public void onTouchDown(MotionEvent ev) {
                // Without the permission this press only asks for it, and recording starts on a
                // later press once granted. The observer ignores the outcome.
                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissions.request(Manifest.permission.RECORD_AUDIO)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Boolean granted) {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });

                } else {
                    // Playback is stopped before recording starts, and the maximum duration is set
                    // to 60 on each press before startRecord.
                    bt_audio.setBackgroundResource(R.drawable.btn_rect_round_corner_gray);
                    AudioPlayManager.getInstance().stopPlay();
                    AudioRecordManager.getInstance(mActivity).setMaxVoiceDuration(60);
                    AudioRecordManager.getInstance(mActivity).startRecord();
                }
            }

            @Override
            public void onTouchUp(MotionEvent ev) {
                // Runs on every release, including presses that only triggered the permission
                // request, and restores the button's normal background.
                AudioRecordManager.getInstance(mActivity).stopRecord();
                AudioRecordManager.getInstance(mActivity).destroyRecord();
                bt_audio.setBackgroundResource(R.drawable.btn_rect_round_corner_gray_undertint);
            }

            @Override
            public void onTouchMove(MotionEvent ev) {
                // Leaving the button area switches the recorder to its cancel state; coming back
                // resumes it, so the release decides whether the clip is kept.
                if (isOutsideButton(bt_audio, ev)) {
                    AudioRecordManager.getInstance(mActivity).willCancelRecord();
                } else {
                    AudioRecordManager.getInstance(mActivity).continueRecord();
                }
            }
        }, bt_audio);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The guard avoids registering twice; onDestroy unregisters under the matching check.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
        // Reads the same keys start() writes; a missing key yields null, which then reaches the
        // request body as is.
        taskId = savedInstanceState.getString("taskId");
        type = savedInstanceState.getString("type");
        contentTitle = savedInstanceState.getString("contitle");
        gardenId = savedInstanceState.getString("gardenId");
        recordType = savedInstanceState.getString("recordType");

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_detail_record;
    }


    /**
     * Runs after initData, so recordType is already known when the title is chosen.
     */
    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        permissions = new RxPermissions(mActivity);
        if ("2".equals(recordType)) {
            setTitleName("添加效果");
        } else {
            setTitleName("添加记录");
        }
        ib_video.setOnClickListener(this);
        ll_speak.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        bt_commit.setOnClickListener(this);
        ViewUtil.setEditextScrollViewEnable(et_content);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Commit is enabled only while the text is non-empty, and disabled again when it
                // is cleared.
                if (s.toString().length() != 0) {
                    bt_commit.setEnabled(true);
                }else {
                    bt_commit.setEnabled(false);
                }
            }
        });
        // Grid of four columns whose scrolling is left to the enclosing nsv; the placeholder is
        // added before the adapter is built so the add cell shows at once.
        rv_image.setNestedScrollingEnabled(false);
        mediaItems.add(addPlaceholder);
        adapter = new AssemblyRecyclerAdapter(mediaItems);
        adapter.addItemFactory(new ImageItemFactory(this));
        rv_image.setLayoutManager(new GridLayoutManager(this, 4));
        rv_image.setAdapter(adapter);
        // setText fires the watcher above, so a non-empty contentTitle enables commit straight
        // away; the cursor is then moved to the end.
        et_content.setText(contentTitle);
        et_content.setSelection(et_content.getText().length());
        // Called last because it uses permissions, nsv and bt_audio, which are ready by this
        // point.
        initAudioRecord();
    }


    //手指是否移出录音按钮（按钮上方留 40px）
    private boolean isOutsideButton(View view, MotionEvent event) {
        // Compares raw screen coordinates with the button's on-screen box. Left and right edges
        // are exact, the top has a 40px margin and the bottom is not tested. For example, with the
        // top at y=500 the finger counts as outside only above 460.
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        return event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - 40;
    }

    @Override
    public void doBusiness() {
        AudioRecordManager.hasRecordPermission();
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            // Plays the saved clip; the listener animates iv_speak while playing and puts back the
            // still image on stop or completion.
            case R.id.ll_speak:
                AudioPlayManager.getInstance().startPlay(mActivity, audioPath, new IAudioPlayListener() {

                    @Override
                    public void onStart(Uri uri) {//开始播放
                        // The resource is set first so that getDrawable returns the animation that
                        // start() then runs.
                        iv_speak.setImageResource(R.drawable.audio_play_list);
                        AnimationDrawable animationDrawable = (AnimationDrawable) iv_speak.getDrawable();
                        animationDrawable.start();
                    }

                    @Override
                    public void onStop(Uri uri) {//停止播放
                        AnimationDrawable animationDrawable = (AnimationDrawable) iv_speak.getDrawable();
                        animationDrawable.stop();
                        iv_speak.setImageResource(R.drawable.yuyin_3);
                    }

                    @Override
                    public void onComplete(Uri uri) {//完成播放
                        AnimationDrawable animationDrawable = (AnimationDrawable) iv_speak.getDrawable();
                        animationDrawable.stop();
                        iv_speak.setImageResource(R.drawable.yuyin_3);
                    }
                });
                break;
            case R.id.ib_video:
                // With no video yet, camera, microphone and storage permissions are requested and
                // the picker dialog opens when the request completes. With a video, tapping plays
                // it instead.
                if (TextUtils.isEmpty(videoPath)) {
                    permissions.request(Manifest.permission.CAMERA, //照相机权限
                            Manifest.permission.RECORD_AUDIO, //录音权限
                            Manifest.permission.WRITE_EXTERNAL_STORAGE //写权限
                    ).subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean granted) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            DialogUtil.showPicDialog(mActivity);
                        }
                    });
                } else {
                    PictureSelector.create(mActivity)
                            .externalPictureVideo(videoPath);
                }

                break;
            case R.id.iv_delete:
                // Restores the add icon and clears videoPath, so the next tap picks again and
                // commit sends an empty videoFile part.
                iv_delete.setVisibility(View.GONE);
                ib_video.setImageResource(R.mipmap.tianjia_sp);
                videoPath = null;
                break;
            case R.id.bt_commit:
                // Catches only exceptions thrown while building and subscribing the request; it
                // hides progress and shows a "publish failed" toast. Network failures arrive in
                // onError instead.
                try {
                    commitRecord();
                } catch (Exception e) {
                    dissProgress();
                    ToastUtil.show("发布失败");
                }

                break;
        }
    }


    /**
     * Shows progress and disables commit before building the parts. The form fields go in params,
     * and each file group is added either as real parts or as one empty part under its name.
     */
    private void commitRecord() {
        showProgress();
        bt_commit.setEnabled(false);
        String content = et_content.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            Map<String, RequestBody> params = new HashMap<>();
            params.put("taskId", HttpUtil.convertToRequestBody(taskId));
            params.put("type", HttpUtil.convertToRequestBody(type));
            params.put("gardenId", HttpUtil.convertToRequestBody(gardenId));
            params.put("content", HttpUtil.convertToRequestBody(content));
            params.put("role", HttpUtil.convertToRequestBody(Utils.getRole()));
            params.put("createUserId", HttpUtil.convertToRequestBody(Utils.getUserId()));
            params.put("recordType", HttpUtil.convertToRequestBody(recordType));

            // Only type-0 items that have media and a path become image files, so the add
            // placeholder (type 1, no media) is skipped.
            List<MediaItem> imageUrls = (List) adapter.getDataList();
            List<File> images = new ArrayList<>();
            if (imageUrls != null) {
                for (MediaItem mediaItem : imageUrls) {
                    if (mediaItem.getType() == 0 && mediaItem.getMedia() != null) {
                        String imagePath = mediaItem.getMedia().getPath();
                        if (imagePath != null) {
                            images.add(new File(imagePath));
                        }
                    }
                }
            }

            List<MultipartBody.Part> files = HttpUtil.filesToMultipartBodyParts("picFiles", "image/png", images);
            //没有文件时也要传一个空的对应部分
            if (images.isEmpty()) {
                files.add(HttpUtil.getEmptyMultipartBodyPart("picFiles", "image/png"));
            }

            // Like picFiles, videoFile and voiceFile are always present, either with the file or
            // as an empty part.
            if (!TextUtils.isEmpty(videoPath)) {
                files.addAll(HttpUtil.filesToMultipartBodyParts("videoFile", "video/mp4", new File(videoPath)));
            } else {
                files.add(HttpUtil.getEmptyMultipartBodyPart("videoFile", "video/mp4"));
            }


            if (!TextUtils.isEmpty(audioPath)) {
                files.addAll(HttpUtil.filesToMultipartBodyParts("voiceFile", "audio/amr", new File(audioPath)));
            } else {
                files.add(HttpUtil.getEmptyMultipartBodyPart("voiceFile", "voice/amr"));
            }

            // The request runs on a new thread and its callbacks on the main thread. onNext
            // ignores the body, onError re-enables commit for a retry, and onComplete counts as
            // success.
            RetrofitManager.getInstance().createReq(TaskApi.class)
                    .addRecord(params, files)
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.show("onError");
                            dissProgress();
                            bt_commit.setEnabled(true);
                        }

                        @Override
                        public void onComplete() {
                            // Posts an EventBean carrying taskId to RxBus for other subscribers,
                            // then hides progress and closes the screen.
                            RxBus.getDefault().post(new EventBean(1, 1, taskId));
                            dissProgress();
                            finish();
                        }
                    });
        }
    }

    /**
     * True after the add cell opens the gallery, false after an image opens the preview.
     * onActivityResult handles the gallery result only when true, and eventBus handles the preview
     * result only when false.
     */
    boolean pickingPictures = false;

    /**
     * Current images are passed as the preselection, so the gallery opens with them checked and
     * its result replaces the whole grid.
     */
    protected void openPictureGallery() {
        List<MediaItem> imageUrls = (List) adapter.getDataList();
        List<LocalMedia> seletorList = new ArrayList<>();
        for (MediaItem mediaItem : imageUrls) {
            if (mediaItem.getType() == 0) {
                seletorList.add(mediaItem.getMedia());
            }
        }
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(3)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMedia(seletorList)
                .selectionMode(PictureConfig.MULTIPLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * VIDEO_CODE is compared with resultCode and REQUEST_CODE with requestCode in
     * onActivityResult.
     */
    private static final int VIDEO_CODE = 101;
    private static final int REQUEST_CODE = 24;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replaces the grid with the picked images and re-adds the placeholder under three. For
        // example, two picks give [img, img, add], and three give no add cell.
        if ((requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK && pickingPictures)) {
            List<LocalMedia> pickedMedias = PictureSelector.obtainMultipleResult(data);
            ArrayList<MediaItem> newMedias = new ArrayList<>();
            for (LocalMedia media : pickedMedias) {
                newMedias.add(new MediaItem(0, media));
            }
            adapter.clear();
            adapter.addAll(newMedias);  //刷新最新的
            if (newMedias.size() < 3) { //补上加号按钮
                adapter.addAll(new Object[]{addPlaceholder});
            }
        } else if (resultCode == VIDEO_CODE) {
            if (data != null) {
                // A result coded VIDEO_CODE carries the video path in the "path" extra, which
                // becomes the thumbnail and shows the delete icon.
                videoPath = data.getExtras().getString("path");
                ImageLoader.loadImage(videoPath, ib_video);
                iv_delete.setVisibility(View.VISIBLE);
            }
        } else if (REQUEST_CODE == requestCode && data != null) {
            // Only the first picked item is used as the video.
            List<LocalMedia> pickedMedias = PictureSelector.obtainMultipleResult(data);
            if (pickedMedias != null && pickedMedias.size() > 0) {
                videoPath = pickedMedias.get(0).getPath();
                ImageLoader.loadImage(videoPath, ib_video);
                iv_delete.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onClickImage(int position, MediaItem mediaItem) {
        // Setting the flag after opening the gallery is fine here, because the gallery result only
        // arrives later in onActivityResult.
        if (mediaItem.getType() == 1) {
            openPictureGallery();
            pickingPictures = true;
        } else {
            pickingPictures = false;
            List<MediaItem> imageUrls = (List) adapter.getDataList();
            List<LocalMedia> selectList = new ArrayList<>();
            for (MediaItem media : imageUrls) {
                if (media.getType() == 0) {
                    selectList.add(media.getMedia());
                }
            }
            // Images always come before the placeholder, so the grid position matches the index in
            // selectList. For example, in [a, b, add], tapping b gives position 1, which is
            // selectList[1].
            if (!selectList.isEmpty()) {
                List<LocalMedia> previewSelectList = new ArrayList<>();
                for (LocalMedia localMedia : selectList) {
                    previewSelectList.add(localMedia);
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("previewSelectList", (Serializable) previewSelectList);  //预览List
                bundle.putSerializable("selectList", (Serializable) selectList);   //选中的List
                bundle.putBoolean("bottom_preview", true);
                bundle.putInt("position", position);
                Intent intent = new Intent();
                intent.setClass(this, PicturePreviewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // Uses the a5 enter animation and no exit animation for this screen.
                overridePendingTransition(R.anim.a5, 0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so RxBus stops delivering to this screen once it
        // is destroyed.
        if (RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventEntity eventEntity) {
        // Only event code 2771 is handled. An empty or null list leaves the grid unchanged, and a
        // set flag leaves the gallery result to onActivityResult. Otherwise the grid is rebuilt
        // exactly as in onActivityResult.
        switch (eventEntity.what) {
            case 2771:
                List<LocalMedia> pickedMedias = eventEntity.medias;
                if (pickedMedias == null || pickedMedias.isEmpty()) {
                    return;
                }
                if (pickingPictures) { //只处理预览页勾选后返回的
                    return;
                }
                ArrayList<MediaItem> newMedias = new ArrayList<>();
                for (LocalMedia media : pickedMedias) {
                    newMedias.add(new MediaItem(0, media));
                }
                adapter.clear();
                adapter.addAll(newMedias);  //刷新最新的
                if (newMedias.size() < 3) { //补上加号按钮
                    adapter.addAll(new Object[]{addPlaceholder});
                }
                break;
        }

    }
}
