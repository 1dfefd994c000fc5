/*
 * Binds assignment list rows and routes taps on them. For each item, the adapter picks the action
 * label, the score and status visibility, the date texts and the title width from the item's
 * answer state, its expiry, its amend value and the adapter's type string. It reads every string
 * resource and launches every screen through the held activity. After detachActivity clears that
 * reference, binds leave rows untouched and taps do nothing. A tap on a new work opens the details
 * screen for a result, and a tap on any other item opens the school assignment screen. Both kinds
 * of tap then record one tracking event.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.bean.BLAssignmentListBean;
import com.garvafen.app.homework.adapter.BaseHomeworkAdapter;
import com.garvafen.app.view.activity.BLAssignmentDetailsActivity;
import com.garvafen.app.view.activity.SchoolAssignmentActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.ForegroundNotifier;
import com.garvafen.basemoudle.utils.StringUtils2;

import app.tracking.BuryingPointManager;

public class AssignmentListAdapter extends BaseHomeworkAdapter implements View.OnClickListener {
    /**
     * Source of string resources and the host for launching screens; while it is null,
     * onBindViewHolder updates no views and the click listener returns early.
     */
    private Activity activity;
    /**
     * Compared only with "1", "2" and "3": "1" makes an answered but unmarked item show the
     * to-look label, and "3" or "2" add a "type" extra of "work" or "discuss" to the details
     * intent.
     */
    private String type = "";

    /**
     * Drops the activity so later binds and row listeners that are already installed stop touching
     * it.
     */
    public void detachActivity() {
        this.activity = null;
    }

    /**
     * Caches the views of one inflated bl_item_assignment_list row so each bind can reuse them
     * without looking them up again.
     */
    class AssignmentViewHolder extends RecyclerView.ViewHolder {
        public TextView classText;
        public ConstraintLayout container;
        public TextView correctText;
        public TextView endTime2Text;
        public TextView endTimeText;
        public View divider;
        public TextView scoreText;
        public TextView statusText;
        public TextView timeText;
        public TextView titleText;

        AssignmentViewHolder(View view) {
            super(view);
            this.container = view.findViewById(R.id.clt_assign);

            this.titleText = view.findViewById(R.id.tv_assign_title);
            this.scoreText = view.findViewById(R.id.tv_assign_score);
            this.statusText = view.findViewById(R.id.tv_assign_status);
            this.classText = view.findViewById(R.id.tv_assign_class);
            this.timeText = view.findViewById(R.id.tv_assign_time);
            this.endTime2Text = view.findViewById(R.id.tv_end_time2);
            this.endTimeText = view.findViewById(R.id.tv_end_time);
            this.divider = view.findViewById(R.id.view_divider);
            this.correctText = view.findViewById(R.id.tv_begin_correct);
        }
    }

    public AssignmentListAdapter(Activity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // The data list can be null before data is set, and the count is 0 in that case.
        if (this.datas != null) {
            return this.datas.size();
        }
        return 0;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches the row
        // itself.
        return new AssignmentViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bl_item_assignment_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Any exception while binding is caught and printed, so a failing row keeps the texts and
        // visibility it had before.
        try {
            AssignmentViewHolder assignmentViewHolder = (AssignmentViewHolder) viewHolder;
            BLAssignmentListBean.DataBean.ListBean item = null;
            // A position past the end of the list leaves item null, and the row is then not
            // updated.
            if (getDatas() != null && getDatas().size() > position) {
                item = (BLAssignmentListBean.DataBean.ListBean) getDatas().get(position);
            }
            final BLAssignmentListBean.DataBean.ListBean listBean = item;
            if (listBean != null) {
                if (this.activity != null) {
                    String beginMakeText = this.activity.getResources().getString(R.string.homework_begin_make);
                    final String toLookText = this.activity.getResources().getString(R.string.homework_to_look);
                    String uncorrectedText = this.activity.getResources().getString(R.string.homework_details_uncorrect);
                    String overdueSubmitText = this.activity.getResources().getString(R.string.homework_begin_overdue_submit);
                    String amendText = this.activity.getResources().getString(R.string.homework_begin_amend);
                    assignmentViewHolder.titleText.setText(listBean.getTitle());
                    assignmentViewHolder.titleText.getPaint().setFakeBoldText(true);
                    boolean isNew_work = listBean.isNew_work();
                    boolean isIs_expired = listBean.isIs_expired();
                    // With no answer object, the item counts as not answered, is_amend defaults to
                    // 1, marked_at stays 0 and score stays "", so the score label ends up hidden.
                    final boolean isIs_answered = listBean.getAnswer() == null ? false : listBean.getAnswer().isIs_answered();
                    final int is_amend = listBean.getAnswer() == null ? 1 : listBean.getAnswer().getIs_amend();
                    int marked_at = 0;
                    String score = "";
                    if (listBean.getAnswer() != null) {
                        marked_at = listBean.getAnswer().getMarked_at();
                        score = listBean.getAnswer().getScore();
                        listBean.getAnswer().getExcellent();
                    }
                    // For new work, is_amend 2 shows the amend label first. Otherwise the order
                    // is: answered and marked shows to-look plus the score; answered but unmarked
                    // shows to-look only when type is "1"; unanswered and expired shows overdue;
                    // anything else shows begin. Items that are not new work always show to-look.
                    if (isNew_work) {
                        assignmentViewHolder.statusText.setVisibility(View.VISIBLE);
                        if (is_amend == 2) {
                            assignmentViewHolder.correctText.setText(amendText);
                            if (isIs_answered && marked_at > 0) {
                                assignmentViewHolder.scoreText.setText(score);
                            }
                        } else if (isIs_answered) {
                            if (marked_at > 0) {
                                assignmentViewHolder.correctText.setText(toLookText);
                                assignmentViewHolder.scoreText.setText(score);
                            } else if (StringUtils2.isEmpty(this.type) || !StringUtils2.isEqual(this.type, "1")) {
                                assignmentViewHolder.correctText.setText(uncorrectedText);
                            } else {
                                assignmentViewHolder.correctText.setText(toLookText);
                            }
                        } else if (isIs_expired) {
                            assignmentViewHolder.correctText.setText(overdueSubmitText);
                        } else {
                            assignmentViewHolder.correctText.setText(beginMakeText);
                        }
                    } else {
                        assignmentViewHolder.statusText.setVisibility(View.GONE);
                        assignmentViewHolder.correctText.setText(toLookText);
                    }
                    // The score label's visibility depends only on whether the score string is
                    // empty, not on which branch set its text.
                    assignmentViewHolder.scoreText.setVisibility(StringUtils2.isEmpty(score) ? View.GONE : View.VISIBLE);
                    // This line settles the status label: it shows only for new work that has
                    // expired, whatever the branch above set.
                    assignmentViewHolder.statusText.setVisibility(isIs_expired && isNew_work ? View.VISIBLE : View.GONE);
                    // created_at is turned into a string and formatted with a month-day,
                    // hour:minute pattern.
                    assignmentViewHolder.timeText.setText(ForegroundNotifier.formatDate(String.valueOf(listBean.getCreated_at()), "MM月dd日 HH:mm"));
                    // Both end-time labels are shown only for new work, and the expiry text is set
                    // even when they are hidden.
                    assignmentViewHolder.endTime2Text.setVisibility(isNew_work ? View.VISIBLE : View.GONE);
                    assignmentViewHolder.endTimeText.setVisibility(isNew_work ? View.VISIBLE : View.GONE);
                    assignmentViewHolder.endTimeText.setText(ForegroundNotifier.formatDate(String.valueOf(listBean.getExpired_at()), "MM月dd日 HH:mm"));
                    if (listBean.getClassX() != null) {
                        assignmentViewHolder.classText.setText(listBean.getClassX().getClass_name());
                    } else {
                        assignmentViewHolder.classText.setText("");
                    }
                    // The title's maximum width shrinks as side labels appear: score only or
                    // status only gives 9 ems, both gives 10, and neither gives 12.
                    int visibility = assignmentViewHolder.scoreText.getVisibility();
                    int visibility2 = assignmentViewHolder.statusText.getVisibility();
                    if (visibility == View.VISIBLE && visibility2 == View.GONE) {
                        assignmentViewHolder.titleText.setMaxEms(9);
                    } else if (visibility == View.GONE && visibility2 == View.VISIBLE) {
                        assignmentViewHolder.titleText.setMaxEms(9);
                    } else if (visibility == View.VISIBLE && visibility2 == View.VISIBLE) {
                        assignmentViewHolder.titleText.setMaxEms(10);
                    } else if (visibility == View.GONE && visibility2 == View.GONE) {
                        assignmentViewHolder.titleText.setMaxEms(12);
                    }
                    // A new listener is attached on every bind and replaces the previous one. It
                    // captures listBean and isIs_answered as they were at bind time.
                    assignmentViewHolder.container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent;
                            // Repeated taps are filtered by ClickUtils per view id, and the
                            // activity is checked again because the adapter may have been detached
                            // after binding.
                            if (!ClickUtils.isFastClick(view.getId()) && AssignmentListAdapter.this.activity != null) {
                                // New work opens the details screen with request code 2002,
                                // passing question_id as a string together with the answered flag.
                                // No type extra is added unless type is "3" or "2".
                                if (listBean.isNew_work()) {
                                    Intent intent2 = new Intent(AssignmentListAdapter.this.activity, BLAssignmentDetailsActivity.class);
                                    intent2.putExtra("question_id", String.valueOf(listBean.getQuestion_id()));
                                    intent2.putExtra("is_answered", isIs_answered);
                                    if (!StringUtils2.isEmpty(AssignmentListAdapter.this.type) && StringUtils2.isEqual(AssignmentListAdapter.this.type, "3")) {
                                        intent2.putExtra("type", "work");
                                    } else if (!StringUtils2.isEmpty(AssignmentListAdapter.this.type) && StringUtils2.isEqual(AssignmentListAdapter.this.type, "2")) {
                                        intent2.putExtra("type", "discuss");
                                    }
                                    AssignmentListAdapter.this.activity.startActivityForResult(intent2, 2002);
                                    intent = intent2;
                                } else {
                                    // Other items open the school assignment screen with the
                                    // class's level and class ids, or 0 for both when there is no
                                    // class, an empty levelName, and question_id passed without
                                    // string conversion.
                                    intent = new Intent(AssignmentListAdapter.this.activity, SchoolAssignmentActivity.class);
                                    intent.putExtra("leveId", listBean.getClassX() == null ? 0 : listBean.getClassX().getLevel_id());
                                    intent.putExtra("class_id", listBean.getClassX() == null ? 0 : listBean.getClassX().getClass_id());
                                    intent.putExtra("levelName", "");
                                    intent.putExtra("question_id", listBean.getQuestion_id());
                                    AssignmentListAdapter.this.activity.startActivity(intent);
                                }
                                // Only slot 0 (the title) and slot 8 (work_status as text) are
                                // filled in. The other slots keep whatever createAttributeArray
                                // returned.
                                String[] createAttributeArray = BuryingPointManager.Companion.getInstance().createAttributeArray();
                                createAttributeArray[0] = listBean.getTitle();
                                createAttributeArray[8] = "" + listBean.getWork_status();
                                BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "", createAttributeArray, 0L, 0L);
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same single view type, 0.
        return 0;
    }
}
