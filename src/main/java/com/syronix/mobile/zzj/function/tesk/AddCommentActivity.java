/*
 * Shows one task record (author, text, time, comment and like counts, images or video, and an
 * optional voice clip) and lets the user like it, comment on it, play its media or delete it.
 * start() puts the record, task id, batch and delete flag into the Intent, and initData reads them
 * back under the same keys; initView relies on those fields to fill the views and to send every
 * click to onWidgetClick. onWidgetClick routes each tap to pointRecord, submitComment, delete or
 * media playback. The record object is the shared state: a like or a new comment changes it in
 * place, and the counters are redrawn from it. A successful delete posts an EventBean on RxBus
 * with the task id and closes the screen; onStop stops audio and onDestroy unregisters from RxBus.
 */
package com.syronix.mobile.zzj.function.tesk;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.Event.EventBean;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.adapter.AddCommentItemFactory;
import com.syronix.mobile.zzj.base.BaseNoSActivity;
import com.syronix.mobile.zzj.bean.WrapperRspEntity;
import com.syronix.mobile.zzj.bean.main.MediaBean;
import com.syronix.mobile.zzj.bean.task.ExperTeskBean;
import com.syronix.mobile.zzj.bean.task.TaskDetailBean;
import com.syronix.mobile.zzj.function.video.VideoOnlyPlayActivity;
import com.syronix.mobile.zzj.utils.FileUtil;
import com.syronix.mobile.zzj.utils.KeyboardUtils;
import com.syronix.mobile.zzj.utils.MD5Utils;
import com.syronix.mobile.zzj.utils.TimeUtil;
import com.syronix.mobile.zzj.utils.ToastUtil;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.ViewUtil;
import com.syronix.mobile.zzj.utils.audio.AudioPlayManager;
import com.syronix.mobile.zzj.utils.audio.AudioUtil;
import com.syronix.mobile.zzj.utils.audio.IAudioPlayListener;
import com.syronix.mobile.zzj.utils.dialog.DialogUtil;
import com.syronix.mobile.zzj.utils.dialog.MessageDialog;
import com.syronix.mobile.zzj.utils.http.HttpUtil;
import com.syronix.mobile.zzj.utils.http.RetrofitManager;
import com.syronix.mobile.zzj.utils.http.api.TaskApi;
import com.luck.picture.lib.rxbus2.RxBus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCommentActivity extends BaseNoSActivity {


    @BindView(R.id.nsv_top)
    NestedScrollView nsv_top;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    @BindView(R.id.tv_condition)
    TextView tv_condition;
    @BindView(R.id.tv_creattime)
    TextView tv_creattime;
    @BindView(R.id.tv_pl_number)
    TextView tv_pl_number;
    @BindView(R.id.tv_zan_number)
    TextView tv_zan_number;
    @BindView(R.id.ll_zan)
    View ll_zan;
    @BindView(R.id.ll_pl)
    View ll_pl;
    @BindView(R.id.ll_bottom)
    View ll_bottom;
    @BindView(R.id.rv_context)
    RecyclerView rv_context;
    @BindView(R.id.tv_addcomment)
    TextView tv_addcomment;
    @BindView(R.id.et_content)
    TextView et_content;

    @BindView(R.id.iv_zan)
    ImageView iv_zan;

    @BindView(R.id.rv_image)
    RecyclerView rv_image;

    /**
     * Set only when record is non-null; submitComment calls notifyDataSetChanged on it after
     * adding to the record's comment list.
     */
    AssemblyRecyclerAdapter commentAdapter;
    /**
     * The record on display, shared by every handler; a like or a new comment changes it in place.
     */
    TaskDetailBean.ListBean record;
    String taskId;
    /**
     * Sent as the "batch" part of every new comment.
     */
    String batch;
    @BindView(R.id.tv_speak)
    TextView tv_speak;

    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.iv_speak)
    ImageView iv_speak;
    @BindView(R.id.ll_speak)
    View ll_speak;
    @BindView(R.id.ll_video)
    View ll_video;



    /**
     * The record travels as a Serializable extra, and initData reads it with getSerializable under
     * the same "pllist" key, so the keys here and there must stay in step.
     */
    public static void start(Context context, TaskDetailBean.ListBean record, String taskId, String batch,boolean deletable) {
        Intent intent = new Intent(context, AddCommentActivity.class);
        intent.putExtra("pllist", record);
        intent.putExtra("taskId", taskId);
        intent.putExtra("batch", batch);
        intent.putExtra("isdelete",deletable);

        context.startActivity(intent);
    }
    /**
     * Read from the "isdelete" extra; it decides whether the delete icon is offered and whether
     * delete() opens the confirmation dialog.
     */
    boolean deletable;
    @Override
    public void initData(Bundle bundle) {
        // The check keeps a second initData call from registering this activity twice; onDestroy
        // undoes it.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
        record = (TaskDetailBean.ListBean) bundle.getSerializable("pllist");

        taskId = bundle.getString("taskId");
        batch = bundle.getString("batch");
         deletable = bundle.getBoolean("isdelete");

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_comment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // The comment input bar stays hidden until the comment button is tapped, and the delete
        // icon until the ownership check below.
        ViewUtil.setViewGone(ll_bottom, iv_del);
        ViewUtil.setViewEndable(ll_zan, ll_pl);
        nsv_top.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                // Any scroll hides the keyboard and moves focus to the comment list, so the input
                // field gives up focus.
                KeyboardUtils.hideSoftInput(mActivity);
                rv_context.setFocusable(false);
                rv_context.requestFocus();
            }
        });

        tv_addcomment.setOnClickListener(this);
        ll_pl.setOnClickListener(this);
        ll_zan.setOnClickListener(this);
        iv_del.setOnClickListener(this);
        iv_video.setOnClickListener(this);
        ll_speak.setOnClickListener(this);
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {

            }
        });
        setTitleName("记录详情");
        if (record != null) {
            // Deletion is considered only when the signed-in user created the record and the
            // caller passed deletable as true.
            if (Utils.getUserId().equals(record.getCreate_user_id()) && deletable) {
                iv_del.setVisibility(View.VISIBLE);
                ViewUtil.setViewGone(iv_del);
            } else {
                iv_del.setVisibility(View.GONE);
            }

            // A pointStatus of 1 marks a record the user has already liked; pointRecord sets it to
            // 1 after a like and does nothing when it is already 1.
            if (record.getPointStatus() == 1) {
                iv_zan.setImageResource(R.mipmap.zan_2);
            } else {
                iv_zan.setImageResource(R.mipmap.rwxq_zan);
            }
            // Falls back to the creator's id when the record has no user name.
            tv_name.setText(TextUtils.isEmpty(record.getUser_name()) ? record.getCreate_user_id() : record.getUser_name());
            tv_condition.setText(record.getContent());
            tv_creattime.setText(record.getCreate_date());
            // The comment count is the list size, or 0 when the record has no list.
            tv_pl_number.setText(String.valueOf(record.getPlList() != null ? record.getPlList().size() : 0));
            tv_zan_number.setText(String.valueOf(record.getPoint()));
            // The video, if any, is added after the images, so it shows last in the same media
            // grid.
            List<MediaBean> url = Utils.getUriList(record);
            if (!TextUtils.isEmpty(record.getVideo()))
                url.add(new MediaBean("http://files.example/media/video/" + record.getVideo(), MediaBean.MediaType.VIDEO));
            ViewUtil.setImageAdapter(mActivity, rv_image, url);
        }

        rv_context.setNestedScrollingEnabled(false);
        // A record without a comment list gets an empty one, so a new comment has a list and
        // an adapter to go into.
        if (record != null) {
            if (record.getPlList() == null)
                record.setPlList(new ArrayList<>());
            // The adapter is given the record's own list; submitComment adds to that list and then
            // notifies this adapter.
            AssemblyRecyclerAdapter adapter = new AssemblyRecyclerAdapter(record.getPlList());
            adapter.addItemFactory(new AddCommentItemFactory());
            commentAdapter = adapter;
            rv_context.setLayoutManager(new LinearLayoutManager(this));
            rv_context.setAdapter(adapter);
        }
        // The voice file is fetched up front; the tap handler later looks for the cached copy by
        // the MD5 of this same URL, so both URLs must match.
        if (!TextUtils.isEmpty(record.getVoice())) {
            ll_speak.setVisibility(View.VISIBLE);
            FileUtil.downFile(mActivity, "http://files.example/media/voice/" + record.getVoice(), tv_speak);
        } else {
            ll_speak.setVisibility(View.GONE);
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.ll_zan:
                pointRecord(record);
                break;
            case R.id.ll_pl:
                // Shows the input bar and makes the field focusable first, so requestFocus
                // succeeds and the keyboard opens on it.
                ll_bottom.setVisibility(View.VISIBLE);
                et_content.setFocusable(true);
                et_content.setFocusableInTouchMode(true);
                et_content.requestFocus();
                KeyboardUtils.showSoftInput(this);
                break;
            case R.id.iv_del:

                delete(record);
                break;

            case R.id.iv_video:
                VideoOnlyPlayActivity.start(mActivity, "http://files.example/media/video/" + record.getVideo());
                break;
            case R.id.ll_speak:
                // Cached voice file, named by the MD5 of its URL
                File fileVoice = FileUtil.getDiskCacheDirFile(mActivity, MD5Utils.encodeMD5("http://files.example/media/voice/" + record.getVoice()) + ".amr");
                // Playback runs only when the cached voice file exists; otherwise a toast is
                // shown.
                if (fileVoice.exists() && fileVoice.length() >= 0) {
                    // Shows the clip's duration before playback starts.
                    tv_speak.setText(AudioUtil.getAudiotime(fileVoice.getAbsolutePath()));
                    AudioPlayManager.getInstance().startPlay(mActivity, fileVoice.getAbsolutePath(), new IAudioPlayListener() {
                        @Override
                        public void onStart(Uri uri) {
                            // Swaps in the animated speaker icon and starts it while the clip
                            // plays.
                            iv_speak.setImageResource(R.drawable.audio_play_list);
                            AnimationDrawable animationDrawable = (AnimationDrawable) iv_speak.getDrawable();
                            animationDrawable.start();
                        }

                        @Override
                        public void onStop(Uri uri) {
                            // The drawable is checked before the cast, because it may already be
                            // the static icon; either way the static icon is restored.
                            if (iv_speak != null && iv_speak.getDrawable() instanceof AnimationDrawable) {
                                AnimationDrawable animationDrawable = (AnimationDrawable) iv_speak.getDrawable();
                                animationDrawable.stop();
                            }
                            iv_speak.setImageResource(R.drawable.yuyin_3);
                        }

                        @Override
                        public void onComplete(Uri uri) {
                            if (iv_speak != null && iv_speak.getDrawable() instanceof AnimationDrawable) {
                                AnimationDrawable animationDrawable = (AnimationDrawable) iv_speak.getDrawable();
                                animationDrawable.stop();
                            }
                            iv_speak.setImageResource(R.drawable.yuyin_3);
                        }
                    });
                } else {
                    ToastUtil.show("文件无法播放");
                }
                break;

            case R.id.tv_addcomment:
                submitComment();
                break;
        }

    }

    /**
     * Does nothing when the record is already liked. After a response, the local record is
     * updated, for example a point of 4 becomes 5 and the filled icon shows; on failure the record
     * is left as it was.
     */
    public void pointRecord(TaskDetailBean.ListBean record) {
        if (record.getPointStatus() != 1) {
            showProgress();
            RetrofitManager.getInstance().createReq(TaskApi.class).pointRecord(record.getId(), Utils.getAccout()).enqueue(new Callback<WrapperRspEntity<ExperTeskBean>>() {
                @Override
                public void onResponse(Call<WrapperRspEntity<ExperTeskBean>> call, Response<WrapperRspEntity<ExperTeskBean>> response) {
                    record.setPointStatus(1);
                    record.setPoint(record.getPoint() + 1);
                    tv_zan_number.setText(String.valueOf(record.getPoint()));
                    iv_zan.setImageResource(R.mipmap.zan_2);
                    dissProgress();
                }

                @Override
                public void onFailure(Call<WrapperRspEntity<ExperTeskBean>> call, Throwable t) {
                    dissProgress();
                    ToastUtil.show("失败");
                }
            });
        }

    }


    /**
     * Refuses empty text. Otherwise it posts the comment, and on completion it puts a locally
     * built entry at index 0, so the newest comment shows first, and redraws the count, for
     * example from 3 to 4.
     */
    private void submitComment() {
        final String content = et_content.getText().toString();
        if (content.isEmpty()) {
            ToastUtil.show("不能发空数据");
        } else {
            showProgress();
            showProgress();
            // Multipart fields: record id, comment text, batch, the user's role and the user's id.
            final Map<String, RequestBody> map = new HashMap<>();
            map.put("recordId", HttpUtil.convertToRequestBody(record.getId()));
            map.put("content", HttpUtil.convertToRequestBody(content));
            map.put("batch", HttpUtil.convertToRequestBody(batch));
            map.put("role", HttpUtil.convertToRequestBody(Utils.getRole()));
            map.put("createUserId", HttpUtil.convertToRequestBody(Utils.getUserId()));
            // The request runs on a new thread and its callbacks come back on the main thread, so
            // onComplete may touch the views; values passed to onNext are ignored.
            RetrofitManager.getInstance().createReq(TaskApi.class).addComment(map, null).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(Object o) {

                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.show("失败");
                    dissProgress();

                }

                @Override
                public void onComplete() {
                    ToastUtil.show("评论成功");
                    et_content.setText("");
                    // The new entry is built from the typed text, the current time and the user's
                    // name, not read back from the server.
                    TaskDetailBean.ListBean.PlListBean bean = new TaskDetailBean.ListBean.PlListBean();
                    bean.setContent(content);
                    bean.setCreate_time(TimeUtil.getCuountTime());
                    bean.setUser_name(Utils.getUserName());
                    record.getPlList().add(0, bean);
                    commentAdapter.notifyDataSetChanged();
                    tv_pl_number.setText(String.valueOf(record.getPlList() != null ? record.getPlList().size() : 0));
                    dissProgress();
                    KeyboardUtils.hideSoftInput(AddCommentActivity.this);
                }
            });
        }
    }

    /**
     * When the record may not be deleted, only a message is shown. Otherwise the confirmation
     * dialog's onclickShop callback sends the delete; the other two callbacks do nothing.
     */
    public void delete(final TaskDetailBean.ListBean info) {
        if(!deletable){
            DialogUtil.showMessage(mActivity,"该条记录不能删除");
        }else{
            MessageDialog messageDialog = new MessageDialog(mActivity).setListion(new MessageDialog.MessageListion() {
                @Override
                public void onclickReturn() {

                }

                @Override
                public void onclickPay() {

                }

                @Override
                public void onclickShop() {
                    showProgress();
                    RetrofitManager.getInstance().createReq(TaskApi.class).deleteRecord(info.getId()).enqueue(new Callback<WrapperRspEntity<ExperTeskBean>>() {
                        @Override
                        public void onResponse(Call<WrapperRspEntity<ExperTeskBean>> call, Response<WrapperRspEntity<ExperTeskBean>> response) {
                            ToastUtil.show("删除成功");
                            // RxBus subscribers receive an event carrying this task id once the
                            // record is gone.
                            RxBus.getDefault().post(new EventBean(1, -1, taskId));
                            dissProgress();
                            // Closes the screen, because the record it shows has been removed.
                            finish();
                        }

                        @Override
                        public void onFailure(Call<WrapperRspEntity<ExperTeskBean>> call, Throwable t) {
                            ToastUtil.show("失败");
                            dissProgress();
                        }
                    });
                }
            });
            messageDialog.show();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initData.
        if (RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any voice clip once the screen is no longer visible, so playback does not go on
        // behind other screens.
        AudioPlayManager.getInstance().stopPlay();
    }
}
