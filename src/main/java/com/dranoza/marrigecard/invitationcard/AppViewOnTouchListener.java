/*
 * Drags a placed item together with its three handles. On touch down it hides every item's handles
 * through AppCardActivity.viewsList1, marks the touched item as selected, and shows this item's
 * handles. It also snapshots their margins along with the raw touch point. Each move adds the
 * finger's total offset since touch down to those snapshots, so all four views keep their relative
 * layout. The item's grandparent must be an AppFingerView whose tag is a numeric string.
 */
package com.dranoza.marrigecard.invitationcard;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

class AppViewOnTouchListener implements View.OnTouchListener {
    AppCardActivity ed;

    int lastPushBtnLeft;
    int lastPushBtnTop;

    int lastPushDeleteLeft;
    int lastPushDeleteTop;

    FrameLayout.LayoutParams viewLP;
    FrameLayout.LayoutParams pushBtnLP;

    FrameLayout.LayoutParams pushDELETELP;
    int lastImgLeft;
    int lastImgTop;

    Point pushPoint;

    FrameLayout.LayoutParams pushEDITLP;
    int lastPushEditLeft;
    int lastPushEditTop;

    private View mPushView;
    private View mPushDelete;
     private View mPushEdit;

    AppViewOnTouchListener(View mPushView, View mPushDelete, View mPushEdit) {
        this.mPushView = mPushView;
        this.mPushDelete = mPushDelete;
        this.mPushEdit = mPushEdit;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Hiding all handles first leaves only the touched item's handles visible.
                for (int i = 0; i < AppCardActivity.viewsList1.size(); i++) {
                    AppCardActivity.viewsList1.get(i).hidePushView();

                }
                AppFingerView fingerView = (AppFingerView) (view.getParent().getParent());
                // The tag is parsed as the item's index; a non-numeric tag throws
                // NumberFormatException.
                AppCardActivity.selectedPos = Integer.parseInt((String) fingerView.getTag());
                mPushView.setVisibility(View.VISIBLE);
                mPushDelete.setVisibility(View.VISIBLE);
                mPushEdit.setVisibility(View.VISIBLE);

                // Layout params are cached on the first touch and reused, so later moves mutate
                // these same objects.
                if (viewLP == null) {
                    viewLP = (FrameLayout.LayoutParams) view.getLayoutParams();
                }
                if (pushBtnLP == null) {
                    pushBtnLP = (FrameLayout.LayoutParams) mPushView.getLayoutParams();
                    pushDELETELP = (FrameLayout.LayoutParams) mPushDelete.getLayoutParams();
                    pushEDITLP = (FrameLayout.LayoutParams) mPushEdit.getLayoutParams();
                }
                // Raw screen coordinates are used because the view moves under the finger, which
                // would shift coordinates measured relative to the view.
                pushPoint = getRawPoint(event);
                lastImgLeft = viewLP.leftMargin;
                lastImgTop = viewLP.topMargin;
                lastPushBtnLeft = pushBtnLP.leftMargin;
                lastPushBtnTop = pushBtnLP.topMargin;

                lastPushDeleteLeft = pushDELETELP.leftMargin;
                lastPushDeleteTop = pushDELETELP.topMargin;

                lastPushEditLeft = pushEDITLP.leftMargin;
                lastPushEditTop = pushEDITLP.topMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                Point newPoint = getRawPoint(event);
                // Offsets are measured from touch down, not from the previous event, so rounding
                // does not build up. For example, down at (100,200) and now at (130,190) gives a
                // shift of (30,-10) from the snapshots.
                float moveX = newPoint.x - pushPoint.x;
                float moveY = newPoint.y - pushPoint.y;
                viewLP.leftMargin = (int) (lastImgLeft + moveX);
                viewLP.topMargin = (int) (lastImgTop + moveY);
                view.setLayoutParams(viewLP);


                pushBtnLP.leftMargin = (int) (lastPushBtnLeft + moveX);
                pushBtnLP.topMargin = (int) (lastPushBtnTop + moveY);
                mPushView.setLayoutParams(pushBtnLP);


                pushDELETELP.leftMargin = (int) (lastPushDeleteLeft + moveX);
                pushDELETELP.topMargin = (int) (lastPushDeleteTop + moveY);
                mPushDelete.setLayoutParams(pushDELETELP);


                pushEDITLP.leftMargin = (int) (lastPushEditLeft + moveX);
                pushEDITLP.topMargin = (int) (lastPushEditTop + moveY);
                mPushEdit.setLayoutParams(pushEDITLP);

                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling also runs.
        return false;
    }

    private Point getRawPoint(MotionEvent event) {
        return new Point((int) event.getRawX(), (int) event.getRawY());
    }
}
