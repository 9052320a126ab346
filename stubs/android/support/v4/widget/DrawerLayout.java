// Stand-in for the Android support library's DrawerLayout (android.support.v4.widget): the child with a layout gravity is the drawer, shown over the content or hidden.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    /** Told when the drawer opens or closes. */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        drawer().setVisibility(GONE);
    }

    private View drawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity != LayoutParams.UNSPECIFIED_GRAVITY) {
                return child;
            }
        }
        throw new IllegalStateException("DrawerLayout has no child with a layout_gravity");
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public boolean isDrawerOpen() {
        return drawer().getVisibility() == VISIBLE;
    }

    /**
     * The library slides a drawer picked by gravity or view and reports only real changes; this
     * stub shows it at once and calls the listener every time.
     */
    public void openDrawer() {
        drawer().setVisibility(VISIBLE);
        drawer().bringToFront();
        if (listener != null) {
            listener.onDrawerOpened(drawer());
        }
    }

    public void closeDrawers() {
        drawer().setVisibility(GONE);
        if (listener != null) {
            listener.onDrawerClosed(drawer());
        }
    }
}
