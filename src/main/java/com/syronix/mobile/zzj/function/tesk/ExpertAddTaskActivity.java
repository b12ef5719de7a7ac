/*
 * Builds a task for one growth period and submits it. The user picks a task type, writes the
 * content and key points, chooses start and end dates, and may attach one recorded voice clip and
 * one video; the right toolbar button then uploads all of it as a multipart request.
 * Press-and-hold on the audio button reaches AudioRecordManager through the scroll view's touch
 * listener. That manager's listener callbacks drive a full-screen tip popup, and on finish they
 * store the clip path in voicePath. The video path arrives through onActivityResult into
 * videoPath, and submitTask reads both paths, the type id kept as the type label's tag, and the
 * two date labels. Task types are fetched on first tap and cached in taskTypes for later dialogs.
 */
package com.syronix.mobile.zzj.function.tesk;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.base.BaseNoSActivity;
import com.syronix.mobile.zzj.bean.WrapperRspEntity;
import com.syronix.mobile.zzj.bean.task.BotanyStageBean;
import com.syronix.mobile.zzj.bean.task.TaskTypesBean;
import com.syronix.mobile.zzj.utils.DrawableUtil;
import com.syronix.mobile.zzj.utils.ImageLoader;
import com.syronix.mobile.zzj.utils.TimeUtil;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;

import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpertAddTaskActivity extends BaseNoSActivity {

    /**
     * Request code handled in onActivityResult; a successful result with it carries text under the
     * "result" extra, which replaces everything in et_content.
     */
    public static final int GET_FA = 23;
    public static final int GET_AUDIO = 25;
    /**
     * Filled in initData from the "periodId" key, the same key start() writes into the intent;
     * sent as the "peroidId" form field and passed to SelectFAActivity.
     */
    String periodId = "";
    String peroidName = "";
    @BindView(R.id.bt_select_fa)
    Button bt_select_fa;
    @BindView(R.id.tv_select_lx)
    TextView tv_select_lx;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_mainpoint)
    EditText et_mainpoint;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.tv_select_lx_show)
    TextView tv_select_lx_show;
    @BindView(R.id.tv_start_date_show)
    TextView tv_start_date_show;
    @BindView(R.id.tv_end_date_show)
    TextView tv_end_date_show;
    @BindView(R.id.ib_video)
    ImageButton ib_video;

    @BindView(R.id.bt_audio)
    Button bt_audio;// 录音按钮
    @BindView(R.id.tv_speak)
    TextView tv_speak;// 语音

    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.nsv)
    MyNestedScrollView nsv;
    @BindView(R.id.ll_speak)
    View ll_speak;
    @BindView(R.id.iv_speak)
    ImageView iv_speak;
    /**
     * Path of the last finished recording, set only in onFinish when the file exists; while empty,
     * submitTask sends an empty voiceFile part instead of a file.
     */
    private String voicePath = "";
    /**
     * Path of the chosen video; empty, or null after a delete, means no video, so tapping ib_video
     * opens the picker instead of playing and submitTask sends an empty videoFile part.
     */
    private String videoPath = "";

    /**
     * Cache of task types; while non-empty, tv_select_lx reuses it without a request.
     * loadTaskTypes replaces it with the response list, which may be null or empty.
     */
    List<TaskTypesBean> taskTypes = new ArrayList<>();

    /**
     * Registers one listener on the shared AudioRecordManager instance. Its popup and view fields
     * exist only between initTipView and destroyTipView, which is why the tip setters check
     * tipWindow before touching them.
     */
    private void initAudioRecord() {

        AudioRecordManager.getInstance(mActivity).setAudioRecordListener(new IAudioRecordListener() {
            private TextView stateText;
            private ImageView stateImage;
            private TextView timerText;
            private PopupWindow tipWindow;

            @Override
            public void initTipView() {

                View view = View.inflate(mActivity, R.layout.audio_show, null);
                this.stateImage = view.findViewById(R.id.audio_state_image);
                this.stateText = view.findViewById(R.id.audio_state_text);
                this.timerText = view.findViewById(R.id.rc_audio_timer);
                // MATCH_PARENT in both dimensions, so the popup covers the screen.
                this.tipWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                this.tipWindow.showAtLocation(nsv, Gravity.CENTER, 0, 0);
                this.tipWindow.setFocusable(true);
                this.tipWindow.setOutsideTouchable(false);
                this.tipWindow.setTouchable(false);
            }

            @Override
            public void setTimeoutTipView(int counter) {
                if (this.tipWindow != null) {
                    this.stateImage.setVisibility(View.GONE);
                    this.stateText.setVisibility(View.VISIBLE);
                    this.stateText.setText("手指上滑，取消发送");
                    // Hides the volume image and shows the counter as plain text, so a counter of
                    // 10 appears as "10".
                    this.timerText.setText(String.format("%s", counter));
                    this.timerText.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void setRecordingTipView() {

                if (this.tipWindow != null) {
                    this.stateImage.setVisibility(View.VISIBLE);
                    this.stateImage.setImageResource(R.drawable.ic_volume_1);
                    this.stateText.setVisibility(View.VISIBLE);
                    this.stateText.setText("手指上滑，取消发送");
                    this.timerText.setVisibility(View.GONE);
                }
            }

            @Override
            public void setAudioShortTipView() {

                if (this.tipWindow != null) {
                    this.stateImage.setImageResource(R.drawable.ic_volume_wraning);
                    this.stateText.setText("录音时间太短");
                }

            }

            @Override
            public void setCancelTipView() {

                if (this.tipWindow != null) {
                    this.timerText.setVisibility(View.GONE);
                    this.stateImage.setVisibility(View.VISIBLE);
                    this.stateImage.setImageResource(R.drawable.ic_volume_fanhui);
                    this.stateText.setVisibility(View.VISIBLE);
                    this.stateText.setText("松开手指，取消发送");
                }
            }

            @Override
            public void destroyTipView() {

                if (this.tipWindow != null) {
                    this.tipWindow.dismiss();
                    // With the window nulled, later tip calls do nothing until initTipView builds
                    // a new popup.
                    this.tipWindow = null;
                    this.stateImage = null;
                    this.stateText = null;
                    this.timerText = null;
                }

            }

            @Override
            public void onStartRecord() {

            }

            // Keeps the clip only if the file at the URI's path exists. It then reveals ll_speak
            // and shows the duration number in tv_speak; a new recording replaces the previous
            // voicePath.
            @Override
            public void onFinish(Uri audioPath, int duration) {
                File file = new File(audioPath.getPath());
                if (file.exists()) {
                    voicePath = audioPath.getPath();
                    ll_speak.setVisibility(View.VISIBLE);
                    tv_speak.setText(String.valueOf(duration));
                }
            }

            @Override
            public void onAudioDBChanged(int db) {

                // Integer division puts the level into bands five wide: db 0 to 4 selects
                // ic_volume_1, 12 gives 12/5 = 2 and ic_volume_3, and 25 or more gives
                // ic_volume_6, because case 5 and default use the same image.
                switch (db / 5) {
                    case 0:
                        this.stateImage.setImageResource(R.drawable.ic_volume_1);
                        break;
                    case 1:
                        this.stateImage.setImageResource(R.drawable.ic_volume_2);
                        break;
                    case 2:
                        this.stateImage.setImageResource(R.drawable.ic_volume_3);
                        break;
                    case 3:
                        this.stateImage.setImageResource(R.drawable.ic_volume_4);
                        break;
                    case 4:
                        this.stateImage.setImageResource(R.drawable.ic_volume_5);
                        break;
                    case 5:
                        this.stateImage.setImageResource(R.drawable.ic_volume_6);
                        break;
                    default:
                        this.stateImage.setImageResource(R.drawable.ic_volume_6);
                }

            }
        });


    }

    /**
     * Created in initView for this activity. Used for the audio permission request on touch down
     * and for the camera, audio and storage request before picking a video.
     */
    RxPermissions rxPermissions;

    /**
     * Puts the period's id and name into the intent under the keys initData reads; period must be
     * non-null because both getters are called on it.
     */
    public static void start(Context context, BotanyStageBean period) {
        Intent intent = new Intent(context, ExpertAddTaskActivity.class);
        intent.putExtra("periodId", period.getPeriodId());
        intent.putExtra("peroidName", period.getPeroidName());
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both keys match those written by start(). The values are later sent as the peroidId and
        // peroidName fields, and periodId also goes to SelectFAActivity.
        periodId = savedInstanceState.getString("periodId");
        peroidName = savedInstanceState.getString("peroidName");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_expert_add_task;
    }

    @Override
    public void initView(final Bundle savedInstanceState, final View contentView) {
        rxPermissions = new RxPermissions(mActivity); // where this is an Activity instance
        // 点击事件
        tv_select_lx.setOnClickListener(this);
        bt_select_fa.setOnClickListener(this);
        tv_start_date.setOnClickListener(this);
        tv_end_date.setOnClickListener(this);
        // Both dates start as the current date, taken from the same TimeUtil call that submitTask
        // uses as the lower bound for the start date.
        tv_start_date_show.setText(TimeUtil.getCuountDate_());
        tv_end_date_show.setText(TimeUtil.getCuountDate_());
        ib_video.setOnClickListener(this);
        ll_speak.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        ViewUtil.setEditextScrollViewEnable(et_content);
        ViewUtil.setEditextScrollViewEnable(et_mainpoint);

        setTitleName("派任务");
        setToolRightText("确定");
        setToolLeftText("取消");
        basetv_left.setTextColor(DrawableUtil.createColorStateList(R.color.color_666666, R.color.color_BCB9B9));
        setClickToolListener(new BaseNoSActivity.ToolClickListener() {

            @Override
            public void clickLeft() {
                onBackPressed();
            }

            @Override
            public void clickRight() {
                // Any exception thrown while building or sending the request shows the failure
                // toast and calls dissProgress, even if showProgress was never reached.
                try {
                    submitTask();
                } catch (Exception e) {
                    ToastUtil.show("派发任务失败");
                    dissProgress();
                }
            }
        });

        // 录音按钮的长按录
        // 录音按钮移出范围不发送
        // 松手发送
        // 录音时间太短
        nsv.setScrollTouchEvent(new MyNestedScrollView.TouchEventListener() {
            @Override
            public void onTouchDown(MotionEvent event) {
                // Without RECORD_AUDIO, this press only asks for permission and no recording
                // starts. With it, playback stops, the duration cap is set, recording starts and
                // the button turns gray.
                if (ContextCompat.checkSelfPermission(mActivity,
                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable disposable) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean_) {
                                    handlePermission(aBoolean_);
                                }

                                public void handlePermission(Boolean granted) {
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else {
                    bt_audio.setBackgroundResource(R.drawable.btn_rect_round_corner_gray);
                    AudioPlayManager.getInstance().stopPlay();
                    // The cap is passed as 60 on every press, right before startRecord, so each
                    // recording gets it.
                    AudioRecordManager.getInstance(mActivity).setMaxVoiceDuration(60);
                    AudioRecordManager.getInstance(mActivity).startRecord();
                }

            }

            @Override
            public void onTouchUp(MotionEvent event) {
                // On release, stopRecord runs first, then destroyRecord tears the recording down,
                // and the lighter background is restored.
                AudioRecordManager.getInstance(mActivity).stopRecord();
                AudioRecordManager.getInstance(mActivity).destroyRecord();
                bt_audio.setBackgroundResource(R.drawable.btn_rect_round_corner_gray_undertint);
            }

            @Override
            public void onTouchMove(MotionEvent event) {
                // Moving outside the allowed area flags the recording for cancel, and moving back
                // resumes it, so the user can change their mind until release.
                if (isOutsideRecordArea(bt_audio, event)) {
                    AudioRecordManager.getInstance(mActivity).willCancelRecord();
                } else {
                    AudioRecordManager.getInstance(mActivity).continueRecord();
                }
            }
        }, bt_audio);
        initAudioRecord();
    }

    /**
     * 触点是否在限定的范围外
     *
     * @param v     控件
     * @param event
     * @return true 取消范围. false 按住范围
     */
    private boolean isOutsideRecordArea(View v, MotionEvent event) {
        // Compares raw screen coordinates with the button's on-screen bounds. The touch counts as
        // outside if it is left of the left edge, right of the right edge, or more than 40 pixels
        // above the top; below the button never counts. Example: a button at x=100, width 200 and
        // top y=800 treats (150,770) as inside, (150,750) as outside and (350,820) as outside.
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        if (event.getRawX() < location[0]
                || event.getRawX() > location[0] + v.getWidth()
                || event.getRawY() < location[1] - 40) {
            return true;
        }
        return false;
    }

    @Override
    public void doBusiness() {
        AudioRecordManager.hasRecordPermission();

    }

    @Override
    public void onWidgetClick(View view) {
        // 响应点击事件
        switch (view.getId()) {
            // Plays voicePath. onStart swaps iv_speak to the animated drawable and starts it; stop
            // and completion both halt any running animation and show the static yuyin_3 image.
            case R.id.ll_speak: {
                AudioPlayManager.getInstance().startPlay(mActivity, voicePath, new IAudioPlayListener() {
                    @Override
                    public void onStart(Uri uri) {
                        iv_speak.setImageResource(R.drawable.audio_play_list);
                        // setImageResource must run first so that getDrawable returns the
                        // animation-list drawable this cast expects.
                        AnimationDrawable drawable = (AnimationDrawable) iv_speak.getDrawable();
                        drawable.start();
                    }

                    @Override
                    public void onStop(Uri uri) {
                        if (iv_speak != null) {
                            if (iv_speak.getDrawable() instanceof AnimationDrawable) {
                                AnimationDrawable drawable1 = (AnimationDrawable) iv_speak.getDrawable();
                                drawable1.stop();
                            }
                        }
                        iv_speak.setImageResource(R.drawable.yuyin_3);
                    }

                    @Override
                    public void onComplete(Uri uri) {
                        if (iv_speak != null) {
                            if (iv_speak.getDrawable() instanceof AnimationDrawable) {
                                AnimationDrawable drawable1 = (AnimationDrawable) iv_speak.getDrawable();
                                drawable1.stop();
                            }
                        }
                        iv_speak.setImageResource(R.drawable.yuyin_3);
                    }
                });
                break;
            }
            case R.id.ib_video: {
                // With no video yet, asks for camera, audio and storage permissions and opens the
                // picker dialog once the permission stream completes. With a video, it is played
                // through PictureSelector.
                if (TextUtils.isEmpty(videoPath)) {
                    rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable disposable) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean_) {
                                    handlePermission(aBoolean_);
                                }

                                public void handlePermission(Boolean granted) {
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
                    PictureSelector.create(mActivity).externalPictureVideo(videoPath);

                }
                break;
            }
            case R.id.iv_delete: {
                iv_delete.setVisibility(View.GONE);
                ib_video.setImageResource(R.mipmap.tianjia_sp);
                // Null counts the same as empty for TextUtils.isEmpty, so the next tap opens the
                // picker and submitTask sends an empty video part.
                videoPath = null;
                break;
            }
            case R.id.tv_select_lx: {
                // Reuses the cached list when possible; otherwise loadTaskTypes fetches it and
                // opens the dialog itself on success.
                if (taskTypes != null && !taskTypes.isEmpty()) {
                    showTaskTypeDialog(taskTypes);
                } else {
                    loadTaskTypes();
                }

                break;
            }
            case R.id.bt_select_fa: {
                // A result for GET_FA is handled in onActivityResult by filling et_content.
                SelectFAActivity.start(this,periodId);
                break;
            }
            case R.id.tv_start_date: {
                // The date dialog writes into the display label, and submitTask later reads the
                // date string from that label.
                DialogUtil.ChooseDate(mActivity, tv_start_date_show);
                break;
            }
            case R.id.tv_end_date: {
                DialogUtil.ChooseDate(mActivity, tv_end_date_show);
                break;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops voice playback whenever the screen leaves the foreground.
        AudioPlayManager.getInstance().stopPlay();
    }

    /**
     * Checks, in order, that a type is chosen, the content is non-empty and the dates are ordered,
     * showing one message and returning at the first failure. Only then does it build the text
     * parts and the two file parts and send them.
     */
    private void submitTask() {
        String startDate = tv_start_date_show.getText().toString();
        String endDate = tv_end_date_show.getText().toString();
        String typeName = tv_select_lx_show.getText().toString();
        // selectTaskType sets the label text and this tag together, so a chosen type label comes
        // with its id.
        String typeid = (String) tv_select_lx_show.getTag();
        String content = et_content.getText().toString();
        if (TextUtils.isEmpty(typeName)) {
            ToastUtil.show("请选择任务类型");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请填写方案");
            return;
        }
        // Both checks must pass: today against the start date, then the start date against the end
        // date. The then-branch is empty, so only the else branch acts.
        if (TimeUtil.isEndOnOrAfterStart(TimeUtil.getCuountDate_(), startDate) && TimeUtil.isEndOnOrAfterStart(startDate, endDate)) {
        } else {
            DialogUtil.showMessage(mActivity, "开始时间不能小于当前时间，结束时间不能小于开始时间");
            return;
        }

        // Every field is wrapped as a RequestBody. "source" is always "1", and "essentials" is
        // added only when the key-points box is non-empty.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("batch", HttpUtil.convertToRequestBody(Utils.getBatch()));
        params.put("peroidId", HttpUtil.convertToRequestBody(periodId));
        params.put("peroidName", HttpUtil.convertToRequestBody(peroidName));
        params.put("createUserId", HttpUtil.convertToRequestBody(Utils.getUserId()));
        params.put("type", HttpUtil.convertToRequestBody(typeid));
        params.put("source", HttpUtil.convertToRequestBody("1"));
        params.put("content", HttpUtil.convertToRequestBody(content));
        params.put("datafrom", HttpUtil.convertToRequestBody(startDate));
        params.put("datato", HttpUtil.convertToRequestBody(endDate));
        if (!TextUtils.isEmpty(et_mainpoint.getText().toString()))
            params.put("essentials", HttpUtil.convertToRequestBody(et_mainpoint.getText().toString()));

        // Both file fields are always sent: a real file part when the path is set, otherwise an
        // empty part with the same name and MIME type.
        List<MultipartBody.Part> files = new ArrayList<>();
        if (!TextUtils.isEmpty(videoPath)) {
            files.addAll(HttpUtil.filesToMultipartBodyParts("videoFile", "video/mp4", new File(videoPath)));
        } else {
            files.add(HttpUtil.getEmptyMultipartBodyPart("videoFile", "video/mp4"));
        }
        if (!TextUtils.isEmpty(voicePath)) {
            files.addAll(HttpUtil.filesToMultipartBodyParts("voiceFile", "voice/amr", new File(voicePath)));
        } else {
            files.add(HttpUtil.getEmptyMultipartBodyPart("voiceFile", "voice/amr"));
        }


        showProgress();
        // Runs on a new thread and delivers results on the main thread. onNext ignores the
        // response, so success is signalled only by onComplete, which toasts, calls dissProgress
        // and finishes the screen.
        RetrofitManager.getInstance().createReq(TaskApi.class).addTask(params, files)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show("派发任务失败");
                        dissProgress();
                    }

                    @Override
                    public void onComplete() {
                        ToastUtil.show("派发任务成功");
                        dissProgress();
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK results are dispatched by request code. Separately, a result code of 101 from
        // any request carries a video path under the "path" extra.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GET_FA: {
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        String result = extras.getString("result");
                        et_content.setText(result);
                    }
                    break;
                }
                case DialogUtil.GET_VIDEO: {
                    if (data != null) {
                        // 视频路径
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        if (selectList != null && selectList.size() > 0) {
                            // Only the first selected item is used; the thumbnail goes into
                            // ib_video and the delete icon appears.
                            videoPath = selectList.get(0).getPath();
                            ImageLoader.loadImage(videoPath, ib_video);
                            iv_delete.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
            }
        } else if (resultCode == 101) {
            if (data != null) {
                // Same effect as the picker branch, but the path comes from the "path" extra.
                videoPath = data.getExtras().getString("path");
                ImageLoader.loadImage(videoPath, ib_video);
                iv_delete.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The picked item sets both the label text and the tag id that submitTask reads.
     */
    private void showTaskTypeDialog(List<TaskTypesBean> taskTypes) {
        DialogUtil.dialogChoice(this, taskTypes, new DialogUtil.ClickItem() {
            @Override
            public void onClickItem(Object item) {
                selectTaskType((TaskTypesBean) item);
            }

            public void selectTaskType(TaskTypesBean item) {
                tv_select_lx_show.setText(item.getText());
                tv_select_lx_show.setTag(item.getId());
            }
        });
    }

    /**
     * Shows progress, then fetches asynchronously and calls dissProgress in both callbacks. On
     * success it caches the list and opens the dialog. A null or empty list shows a "no data"
     * toast and leaves nothing cached, so the next tap fetches again; on failure, the exception
     * message is shown.
     */
    private void loadTaskTypes() {
        showProgress();
        RetrofitManager.getInstance().createReq(TaskApi.class).getTaskTypes()
                .enqueue(new Callback<WrapperRspEntity<List<TaskTypesBean>>>() {
                    @Override
                    public void onResponse(retrofit2.Call<WrapperRspEntity<List<TaskTypesBean>>> call, Response<WrapperRspEntity<List<TaskTypesBean>>> response) {
                        dissProgress();
                        taskTypes = response.body().getData();
                        if (taskTypes == null || taskTypes.isEmpty()) {
                            ToastUtil.show("没有数据");
                            return;
                        }
                        showTaskTypeDialog(taskTypes);
                    }

                    @Override
                    public void onFailure(retrofit2.Call<WrapperRspEntity<List<TaskTypesBean>>> call, Throwable e) {
                        dissProgress();
                        ToastUtil.show(e.getMessage());
                    }
                });
    }
}
