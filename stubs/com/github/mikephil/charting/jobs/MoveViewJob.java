// Stand-in for MPAndroidChart (com.github.mikephil.charting): a job that scrolls a chart so a
// value sits at the left edge of its content. Jobs come from a small pool; getInstance hands out
// pooled job (or a new one) holding the given chart objects; the chart puts it back after running it.
package com.github.mikephil.charting.jobs;

import android.view.View;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayDeque;

public class MoveViewJob implements Runnable {

    private static final ArrayDeque<MoveViewJob> POOL = new ArrayDeque<>();

    protected ViewPortHandler mViewPortHandler;
    protected float xValue;
    protected float yValue;
    protected Transformer mTrans;
    protected View view;

    public MoveViewJob(ViewPortHandler viewPortHandler, float xValue, float yValue, Transformer trans, View v) {
        set(viewPortHandler, xValue, yValue, trans, v);
    }

    private void set(ViewPortHandler viewPortHandler, float xValue, float yValue, Transformer trans, View v) {
        mViewPortHandler = viewPortHandler;
        this.xValue = xValue;
        this.yValue = yValue;
        mTrans = trans;
        view = v;
    }

    public static MoveViewJob getInstance(ViewPortHandler viewPortHandler, float xValue, float yValue, Transformer trans, View v) {
        MoveViewJob job;
        synchronized (POOL) {
            job = POOL.pollFirst();
        }
        if (job == null) {
            job = new MoveViewJob(viewPortHandler, xValue, yValue, trans, v);
        } else {
            job.set(viewPortHandler, xValue, yValue, trans, v);
        }
        return job;
    }

    public static void recycleInstance(MoveViewJob job) {
        synchronized (POOL) {
            if (!POOL.contains(job) && POOL.size() < 4) {
                POOL.addLast(job);
            }
        }
    }

    @Override
    public void run() {
        if (mViewPortHandler == null || mTrans == null || view == null) {
            return;
        }
        float[] pts = new float[]{xValue, yValue};
        mTrans.pointValuesToPixel(pts);
        // The library's job instead centers the view port on this point and recycles itself at the
        // end of run, while this stub moves the point to the left content edge and never returns
        // itself to the pool.
        mViewPortHandler.translateToX(pts[0], view);
    }
}
