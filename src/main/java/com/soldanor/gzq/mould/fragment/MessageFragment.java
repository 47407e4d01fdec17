package com.soldanor.gzq.mould.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hacker.fujie.network.net.LifeCycleEvent;
import com.heima.easysp.SharedPreferencesUtils;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.message.ApplicantNoticeActivity;
import com.soldanor.gzq.mould.activity.message.CommentNoticeActivity;
import com.soldanor.gzq.mould.activity.message.LightUpNoticeActivity;
import com.soldanor.gzq.mould.activity.message.OrderTakingNoticeActivity;
import com.soldanor.gzq.mould.activity.message.RecruitNoticeActivity;
import com.soldanor.gzq.mould.activity.message.SystemNoticeActivity;
import com.soldanor.gzq.mould.activity.message.TaskNoticeActivity;
import com.soldanor.gzq.mould.bean.message.UnreadBean;
import com.soldanor.gzq.mould.network.UnReadNotice.IUnReadNoticeView;
import com.soldanor.gzq.mould.network.UnReadNotice.UnReadNoticePresenter;
import com.soldanor.gzq.mould.util.CheckUtil;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;

/**
 * The message tab: one entry per notice kind (the notice type the server uses in brackets):
 * order taking (1), comments (2), recruitment (3), hiring (4), light-ups (5), system messages (6)
 * and tasks (7), each with its unread count. The total goes on the message tab's badge. Counts are read again whenever the
 * tab comes back.
 */
public class MessageFragment extends Fragment implements IUnReadNoticeView {

    private static final String ARG_C = "MessageFragment";
    /**
     * Index of the message tab in the bottom bar.
     */
    private static final int MESSAGE_TAB = 3;

    private NavigationController navigationController;
    private UnReadNoticePresenter unReadNoticePresenter;
    private final PublishSubject<LifeCycleEvent> lifecycleSubject = PublishSubject.create();

    private TextView tvOrderCount;
    private TextView tvCommentCount;
    private TextView tvRecruitCount;
    private TextView tvApplicantCount;
    private TextView tvLightUpCount;
    private TextView tvSystemCount;
    private TextView tvTaskCount;

    public static MessageFragment newInstance(String content, NavigationController navigationController) {
        Bundle args = new Bundle();
        args.putString(ARG_C, content);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        // Kept only in a field, not in the arguments. A fragment recreated by the system has none,
        // and the badge update below is then skipped.
        fragment.navigationController = navigationController;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvOrderCount = view.findViewById(R.id.tv_message_order_count);
        tvCommentCount = view.findViewById(R.id.tv_message_comment_count);
        tvRecruitCount = view.findViewById(R.id.tv_message_recruit_count);
        tvApplicantCount = view.findViewById(R.id.tv_message_applicant_count);
        tvLightUpCount = view.findViewById(R.id.tv_message_light_up_count);
        tvSystemCount = view.findViewById(R.id.tv_message_system_count);
        tvTaskCount = view.findViewById(R.id.tv_message_task_count);
        open(view, R.id.ll_message_order, OrderTakingNoticeActivity.class);
        open(view, R.id.ll_message_comment, CommentNoticeActivity.class);
        open(view, R.id.ll_message_recruit, RecruitNoticeActivity.class);
        open(view, R.id.ll_message_applicant, ApplicantNoticeActivity.class);
        open(view, R.id.ll_message_light_up, LightUpNoticeActivity.class);
        open(view, R.id.ll_message_system, SystemNoticeActivity.class);
        open(view, R.id.ll_message_task, TaskNoticeActivity.class);
        // Built here, so it exists before the first onResume uses it.
        unReadNoticePresenter = new UnReadNoticePresenter(this, getActivity());
    }

    /**
     * Makes the row with the given id open its notice screen on tap.
     */
    private void open(View root, int id, final Class<?> screen) {
        root.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), screen));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts belong to a signed-in user; the tab itself opens only after login.
        if (CheckUtil.isLogin(SharedPreferencesUtils.init(getActivity()).getString("token"))) {
            unReadNoticePresenter.UnReadNoticeList(true);
        }
    }

    @Override
    public void UnReadNoticeSuccess(List<UnreadBean> data) {
        // Indexed by notice type 1 to 7. Slot 0 is never filled, so the type can serve directly as
        // the index.
        int[] counts = new int[8];
        int total = 0;
        if (data != null) {
            for (UnreadBean bean : data) {
                int type = bean.getType();
                // Types outside 1 to 7 are left out of both the rows and the badge total.
                if (type >= 1 && type <= 7) {
                    // Adding rather than assigning, so several entries of one type sum up.
                    counts[type] += bean.getCount();
                    total += bean.getCount();
                }
            }
        }
        // Every row is rewritten, so a type absent from the answer goes back to 0 and its row
        // hides.
        showCount(tvOrderCount, counts[1]);
        showCount(tvCommentCount, counts[2]);
        showCount(tvRecruitCount, counts[3]);
        showCount(tvApplicantCount, counts[4]);
        showCount(tvLightUpCount, counts[5]);
        showCount(tvSystemCount, counts[6]);
        showCount(tvTaskCount, counts[7]);
        if (navigationController != null) {
            // The badge gets the uncapped total. For example, 80 orders and 30 comments give 110,
            // while each row shows its own value.
            navigationController.setMessageNumber(MESSAGE_TAB, total);
        }
    }

    private void showCount(TextView view, int count) {
        // The rows are null until onViewCreated has run.
        if (view == null) {
            return;
        }
        // Counts over 99 show as "99+", e.g. 150 gives "99+". A count of zero or less hides the
        // row.
        view.setText(count > 99 ? "99+" : String.valueOf(count));
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void UnReadNoticeFail(int code, String error) {

    }

    @Override
    public PublishSubject<LifeCycleEvent> getLifeSubject() {
        return lifecycleSubject;
    }

    @Override
    public void onDestroy() {
        // Signals requests bound to this subject to stop, so no answer reaches a destroyed
        // fragment.
        lifecycleSubject.onNext(LifeCycleEvent.DESTROY);
        super.onDestroy();
    }
}
