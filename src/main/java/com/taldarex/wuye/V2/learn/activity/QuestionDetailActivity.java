/*
 * Shows one question, chosen by the "issueId" intent extra, with its answers in a list whose
 * header row holds the question itself, and lets the user answer, like, collect, accept and
 * delete. Every request goes through the QuestionDetailManager singleton, and every result comes
 * back through update(), which this screen receives from the end of initView until onDestroy. The
 * loaded question is kept in a field that the row binding and the like and collect buttons all
 * read, so those stay inert until the detail has arrived. Likes change local state at once.
 * Answering, accepting and deleting change nothing locally; the list only changes when update()
 * gets a reply that reloads it through initData.
 */
package com.taldarex.wuye.V2.learn.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.BaseViewBindActivity;
import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.Base.IBaseView;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.learn.bean.QuestionsAndAnswersDetailBean;
import com.taldarex.wuye.V2.learn.bean.QusetionCommentBean;
import com.taldarex.wuye.V2.learn.bean.QusetionCommentResult;
import com.taldarex.wuye.V2.learn.manager.QuestionDetailManager;
import com.taldarex.wuye.databinding.ActivityQuestionDetailBinding;
import com.taldarex.wuye.widget.CommonToast;

import java.util.Observable;
import java.util.Observer;

/**
 * 问题详情：问题与回答；回答、采纳（提问者）、点赞、删除自己的回答，收藏、点赞问题
 */
public class QuestionDetailActivity extends BaseViewBindActivity<ActivityQuestionDetailBinding, BasePresenter<IBaseModel, IBaseView>>
        implements Observer {

    /**
     * Shared singleton that sends every request and reports back through update(); assigned at the
     * end of initView, so initData, which uses it, must run after initView.
     */
    private QuestionDetailManager detailManager;
    /**
     * Id of the shown question, used for every request and to filter replies in update(); the
     * extra must be present because update() calls issueId.equals on it.
     */
    private String issueId;
    /**
     * Last detail accepted by update(); null until then, which makes the like and collect taps do
     * nothing and treats nobody as the asker.
     */
    private QuestionsAndAnswersDetailBean question;
    /**
     * Header row above the answers; update() fills its title, content and author/time text views.
     */
    private View header;
    /**
     * Answer list adapter; its rows read the question field to decide whether the current user is
     * the asker.
     */
    private BaseQuickAdapter<QusetionCommentBean, BaseViewHolder> commentAdapter;

    @Override
    protected ActivityQuestionDetailBinding getmViewBinding() {
        return ActivityQuestionDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        issueId = getIntent().getStringExtra("issueId");
        // Read once here; each row compares it with the asker's id and with the answer's creator
        // id.
        final String userId = UserInfoUtil.getInstance().getUserId();
        commentAdapter = new BaseQuickAdapter<QusetionCommentBean, BaseViewHolder>(R.layout.item_question_comment) {
            @Override
            protected void convert(BaseViewHolder helper, QusetionCommentBean item) {
                // The accept control is visible on answers not yet accepted only to the question's
                // creator; before the detail loads nobody counts as the asker.
                boolean asker = question != null && userId.equals(question.getCreateUserId());
                // The delete control shows only on the current user's own answers.
                boolean mine = userId.equals(item.getCreateUserId());
                // The accepted mark stays visible to everyone on an accepted answer, while the
                // like text is the state label followed by the count.
                helper.setText(R.id.comment_user_tv, item.getCreateUserName())
                        .setText(R.id.comment_content_tv, item.getContent())
                        .setText(R.id.comment_like_tv, (item.isPraise() ? "已赞 " : "点赞 ") + item.getPraiseNum())
                        .setText(R.id.comment_adopt_tv, item.isAdopt() ? "已采纳" : "采纳")
                        .setVisible(R.id.comment_adopt_tv, item.isAdopt() || asker)
                        .setVisible(R.id.comment_delete_tv, mine)
                        .addOnClickListener(R.id.comment_like_tv)
                        .addOnClickListener(R.id.comment_adopt_tv)
                        .addOnClickListener(R.id.comment_delete_tv);
            }
        };
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QusetionCommentBean comment = commentAdapter.getItem(position);
                int id = view.getId();
                if (id == R.id.comment_like_tv) {
                    // the like's success is only logged: the row shows the new state at once
                    detailManager.requestReplyClickLike(comment.getId(), !comment.isPraise());
                    // The count changes before the flag flips, so its sign follows the old state:
                    // a liked answer with 5 becomes 4 and unliked, an unliked one with 5 becomes 6
                    // and liked; the request above already sent the new state.
                    comment.setPraiseNum(comment.getPraiseNum() + (comment.isPraise() ? -1 : 1));
                    comment.setPraise(!comment.isPraise());
                    // Redraws all rows, not just the tapped one.
                    commentAdapter.notifyDataSetChanged();
                } else if (id == R.id.comment_adopt_tv && !comment.isAdopt()) {
                    // No local change; the accept label only updates once a later reply leads to a
                    // reload.
                    detailManager.requestAccept(comment.getId());
                } else if (id == R.id.comment_delete_tv) {
                    // The row stays until a reply reloads the list; a null or delete-success reply
                    // in update() triggers that reload.
                    detailManager.deleteComment(comment.getId(), null);
                }
            }
        });
        mViewBinding.rlvQuestionComment.setLayoutManager(new LinearLayoutManager(this));
        // Inflated with the list as parent but not attached, so the header gets the list's layout
        // params; addHeaderView then places it above the answers.
        header = LayoutInflater.from(this).inflate(R.layout.item_question_header, mViewBinding.rlvQuestionComment, false);
        commentAdapter.addHeaderView(header);
        mViewBinding.rlvQuestionComment.setAdapter(commentAdapter);
        // Pull to refresh reruns both loads; update() stops the spinner on the next notification.
        mViewBinding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        mViewBinding.collectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the opposite of the current collect state; the label only changes when a
                // new detail arrives in update().
                if (question != null) detailManager.requestCollection(issueId, !question.isCollection());
            }
        });
        mViewBinding.llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (question == null) return;
                detailManager.requestIssueClickLike(issueId, !question.isPraise());
                // Same order as for answers: the count moves by the old state before the flag
                // flips, and the label is rewritten from this local copy right away.
                question.setPraiseNum(question.getPraiseNum() + (question.isPraise() ? -1 : 1));
                question.setPraise(!question.isPraise());
                mViewBinding.tvLike.setText((question.isPraise() ? "已赞 " : "点赞 ") + question.getPraiseNum());
            }
        });
        mViewBinding.tvSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentDialog();
            }
        });
        detailManager = QuestionDetailManager.getInstance();
        detailManager.addObserver(this);
    }

    /**
     * Sends both loads; each reply is handled on its own by update(), so the header and the list
     * can fill at different times.
     */
    @Override
    public void initData() {
        detailManager.request(issueId);
        detailManager.requestComment(issueId, null, 1, 50);
    }

    private void showCommentDialog() {
        // A new dialog on every tap; nothing keeps a reference to it once it is dismissed.
        final Dialog dialog = new Dialog(this, R.style.widget_dialog);
        dialog.setContentView(R.layout.dialog_question_comment);
        final EditText contentEt = dialog.findViewById(R.id.comment_et);
        dialog.findViewById(R.id.comment_send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = contentEt.getText().toString().trim();
                // The text is trimmed first, so whitespace-only input counts as empty and the
                // dialog stays open with a prompt.
                if (TextUtils.isEmpty(content)) {
                    CommonToast.getInstance("请输入回答内容").show();
                    return;
                }
                // Dismissed before the request; the new answer appears only after a success reply
                // makes update() reload the list.
                dialog.dismiss();
                detailManager.requestSendComment(content, issueId, null);
            }
        });
        dialog.show();
    }

    /**
     * Handles every manager notification by argument type: a question detail, an answer page, a
     * message string, or null.
     */
    @Override
    public void update(Observable o, Object arg) {
        // Stops the refresh spinner on every notification, including ones later skipped as
        // belonging to another question.
        mViewBinding.refresh.setRefreshing(false);
        // The manager is shared: answers about another question (another screen's request) are skipped.
        if (arg instanceof QuestionsAndAnswersDetailBean && !issueId.equals(((QuestionsAndAnswersDetailBean) arg).getId())
                || arg instanceof QusetionCommentResult && !isOfThisQuestion((QusetionCommentResult) arg)) {
            // Only details and answer pages are checked against this question; strings and null
            // pass on to the branches below.
            return;
        }
        if (arg instanceof QuestionsAndAnswersDetailBean) {
            // Stored before the rows redraw, so convert sees the new asker.
            question = (QuestionsAndAnswersDetailBean) arg;
            ((TextView) header.findViewById(R.id.question_title_tv)).setText(question.getTitle());
            ((TextView) header.findViewById(R.id.question_content_tv)).setText(question.getContent());
            ((TextView) header.findViewById(R.id.question_time_tv)).setText(question.getCreateUserName() + "  " + question.getCreateTime());
            mViewBinding.tvCollection.setText(question.isCollection() ? "已收藏" : "收藏");
            mViewBinding.tvLike.setText((question.isPraise() ? "已赞 " : "点赞 ") + question.getPraiseNum());
            // Rows are redrawn because the accept control's visibility depends on the question
            // just stored.
            commentAdapter.notifyDataSetChanged();
        } else if (arg instanceof QusetionCommentResult) {
            // Replaces the whole list with this page rather than appending to it.
            commentAdapter.setNewData(((QusetionCommentResult) arg).getDatas());
        } else if (arg == null || "添加评论成功".equals(arg) || "删除评论成功".equals(arg)) {
            if (arg != null) CommonToast.getInstance((String) arg).show();
            initData();
        } else if (arg instanceof String) {
            // Any other string is only shown; arguments of any other type are ignored.
            CommonToast.getInstance((String) arg).show();
        }
    }

    /**
     * Judges a page by its first answer's issueId; a null or empty page counts as matching because
     * it carries no id to compare.
     */
    private boolean isOfThisQuestion(QusetionCommentResult result) {
        return result.getDatas() == null || result.getDatas().isEmpty() || issueId.equals(result.getDatas().get(0).getIssueId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // java.util.Observable keeps every registered observer, so without this call the singleton
        // would go on notifying and holding this finished screen.
        detailManager.deleteObserver(this);
    }
}
