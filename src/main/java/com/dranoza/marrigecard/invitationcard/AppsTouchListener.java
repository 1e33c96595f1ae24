/*
 * Turns drags on a corner handle into a combined resize and rotation of the view it was built
 * with. Touch down snapshots the view's size, margins, rotation and centre, along with the margins
 * of this handle and of the delete and edit handles found on the enclosing AppFingerView. Each
 * move compares the vector from the centre to the current finger point with the one at touch down.
 * Their length ratio scales the view about its fixed centre, and the angle between them is added
 * to the starting rotation. The handles are then repositioned from the new bounds.
 */
package com.dranoza.marrigecard.invitationcard;

import android.annotation.TargetApi;
import android.graphics.Point;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
class AppsTouchListener implements View.OnTouchListener {
    private static final double PI = 3.14159265359;
    private View mView;
    float lastX = -1, lastY = -1;
    private Point mViewCenter;

    //origin btn
    private FrameLayout.LayoutParams pushBtnLP;

    //origin image
    private FrameLayout.LayoutParams imgLP;
    int lastImgWidth;
    int lastImgHeight;
    int lastImgLeft;
    int lastImgTop;
    int lastImgAngle;

    //last btn
    int lastPushBtnLeft;
    int lastPushBtnTop;

    //Point
    Point pushPoint;
    double lastComAngle;

    private FrameLayout.LayoutParams pushDELETELP;
    int lastPushDELETELeft;
    int lastPushDELETETop;

    private FrameLayout.LayoutParams pushEDITLP;
    int lastPushEDITLeft;
    int lastPushEDITTop;

    int pushImgWidth;
    int pushImgHeight;

    public AppsTouchListener(View view) {
        mView = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x;
        float y;
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                pushBtnLP = (FrameLayout.LayoutParams) v.getLayoutParams();
                imgLP = (FrameLayout.LayoutParams) mView.getLayoutParams();
                // The handle's grandparent must be an AppFingerView, which supplies the delete and
                // edit handles that move along with it.
                pushDELETELP = (FrameLayout.LayoutParams) (((AppFingerView) v.getParent().getParent()).mPushDelete.getLayoutParams());
                pushEDITLP = (FrameLayout.LayoutParams) (((AppFingerView) v.getParent().getParent()).mPushEdit.getLayoutParams());

                // The handle's margins plus the touch offset inside it give the finger's position
                // in the parent's coordinates, the same space as the view's centre.
                pushPoint = getPushPoint(pushBtnLP, event);
                lastImgWidth = imgLP.width;
                lastImgHeight = imgLP.height;
                lastImgLeft = imgLP.leftMargin;
                lastImgTop = imgLP.topMargin;
                // The rotation is truncated to whole degrees here.
                lastImgAngle = (int) mView.getRotation();
                lastPushBtnLeft = pushBtnLP.leftMargin;
                lastPushBtnTop = pushBtnLP.topMargin;
                lastPushDELETELeft = pushDELETELP.leftMargin;
                lastPushDELETETop = pushDELETELP.topMargin;
                lastPushEDITLeft = pushEDITLP.leftMargin;
                lastPushEDITTop = pushEDITLP.topMargin;

                pushImgWidth = pushBtnLP.width;
                pushImgHeight = pushBtnLP.height;
                lastX = event.getRawX();
                lastY = event.getRawY();
                // The centre is taken once per gesture; resizing keeps it fixed, so it stays valid
                // for every move.
                refreshImageCenter();
                break;
            case MotionEvent.ACTION_MOVE:
                x = event.getRawX();
                y = event.getRawY();
                // Moves under 5 px on both axes since the last handled event are ignored, which
                // damps jitter.
                if (lastX != -1 && !(Math.abs(x - lastX) >= 5) && !(Math.abs(y - lastY) >= 5)) {
                    break;
                }
                lastX = x;
                lastY = y;
                Point pO = mViewCenter;
                Point pA = pushPoint;
                Point pB = getPushPoint(pushBtnLP, event);
                //distance
                float l1 = getDistance(pO, pA);
                float l2 = getDistance(pO, pB);
                // For example, a finger moving from 100 to 150 px away from the centre gives f =
                // 1.5, which turns a 200 px width into 300.
                float f = l2 / l1;
                int newWidth = (int) (lastImgWidth * f);
                int newHeight = (int) (lastImgHeight * f);
                // Shifting by half the growth keeps the centre in place: going from 200 to 300 px
                // moves leftMargin back by 50.
                imgLP.leftMargin = lastImgLeft - ((newWidth - lastImgWidth) / 2);
                imgLP.topMargin = lastImgTop - ((newHeight - lastImgHeight) / 2);
                imgLP.width = newWidth;
                imgLP.height = newHeight;
                mView.setLayoutParams(imgLP);
                // Angle between OA and OB from their dot product, in degrees

                double comAngle = Math.acos(((pA.x - pO.x) * (pB.x - pO.x) + (pA.y - pO.y) * (pB.y - pO.y)) / (l1 * l2));
                comAngle = (180 * comAngle) / PI;
                // acos yields NaN when its argument falls outside -1..1, as can happen with
                // truncated distances or a zero length. The angle then snaps to 0 or 180,
                // whichever the last angle was nearer to.
                if (Double.isNaN(comAngle)) {
                    if (lastComAngle < 90 || lastComAngle > 270) {
                        comAngle = 0;
                    } else {
                        comAngle = 180;
                    }
                } else if ((pB.y - pO.y) * (pA.x - pO.x) < (pA.y - pO.y) * (pB.x - pO.x)) {
                    comAngle = 360.0 - comAngle;
                }
                lastComAngle = comAngle;
                // Wraps the sum: a start of 30 degrees plus 350 gives 20.
                float angle = (float) (lastImgAngle + comAngle) % 360;

                mView.setRotation(angle);

                // Place the resize handle on the rotated bottom-right corner. The corners come from
                // the new layout params, as the view's bounds change only at the next layout.
                Point corner = getAnglePoint(pO, new Point(imgLP.leftMargin + newWidth, imgLP.topMargin + newHeight), angle);
                pushBtnLP.leftMargin = corner.x - pushImgWidth / 2;
                pushBtnLP.topMargin = corner.y - pushImgHeight / 2;

                // The delete and edit handles sit at the unrotated top-right and top-left corners
                // of the new bounds.
                pushDELETELP.leftMargin = imgLP.leftMargin + newWidth;
                pushDELETELP.topMargin = imgLP.topMargin;

                pushEDITLP.leftMargin = imgLP.leftMargin ;
                pushEDITLP.topMargin = imgLP.topMargin;


                v.setLayoutParams(pushBtnLP);
                (((AppFingerView) v.getParent().getParent()).mPushDelete).setLayoutParams(pushDELETELP);
                (((AppFingerView) v.getParent().getParent()).mPushEdit).setLayoutParams(pushEDITLP);

                break;
        }
        return false;
    }

    private void refreshImageCenter() {
        // Taken from the view's last laid-out bounds.
        mViewCenter = new Point(mView.getLeft() + mView.getWidth() / 2, mView.getTop() + mView.getHeight() / 2);
    }

    private Point getPushPoint(FrameLayout.LayoutParams lp, MotionEvent event) {
        return new Point(lp.leftMargin + (int) event.getX(), lp.topMargin + (int) event.getY());
    }

    // Euclidean distance, truncated to two decimals
    private float getDistance(Point pO, Point pA) {
        // For example, a 1 by 1 offset gives 1.41421..., which is stored as 1.41.
        return (float) ((int) (Math.sqrt((float) ((((pA.x - pO.x) * (pA.x - pO.x)) + ((pA.y - pO.y) * (pA.y - pO.y))))) * 100)) / 100;
    }

    private Point getAnglePoint(Point pO, Point pA, float angle) {
        float l1 = getDistance(pO, pA);
        double radians = (angle * (PI)) / (180);
        // acos recovers the point's angle only within 0..180 degrees, which matches points below
        // the centre in screen coordinates, such as the bottom-right corner. The rotation is then
        // added and the point is placed at the same distance.
        return new Point((int) (pO.x + (l1 * Math.cos(Math.acos((pA.x - pO.x) / l1) + radians))), (int) (pO.y + (l1 * Math.sin(Math.acos((pA.x - pO.x) / l1) + radians))));
    }
}
