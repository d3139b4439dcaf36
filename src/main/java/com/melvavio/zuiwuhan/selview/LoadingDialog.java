/*
 * Loading dialog whose image spins continuously while shown. The constructor inflates the layout
 * and prepares the rotation; show starts the spin before displaying, and dismiss cancels it before
 * hiding. A package-visible cancelable flag, kept up to date by setCancelable and
 * setCanceledOnTouchOutside, decides whether tapping the content closes it.
 */
package com.melvavio.zuiwuhan.selview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.melvavio.zuiwuhan.R;

public class LoadingDialog extends Dialog {

    private ImageView imageView;
    private RotateAnimation rotation;
    /**
     * DismissClickListener reads this flag, and whichever of the two setters ran last sets its
     * value.
     */
    boolean cancelable = true;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog_common);
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        View contentView = View.inflate(getContext(), R.layout.activity_loading, null);
        setContentView(contentView);
        // Because the listener covers the whole content view, any tap inside the dialog can
        // dismiss it.
        contentView.setOnClickListener(new DismissClickListener(this));
        imageView = (ImageView) findViewById(R.id.loading_fenghuang);
        initRotation();
        getWindow().setWindowAnimations(R.anim.loading_jump);
    }

    /**
     * 初始化动画
     */
    private void initRotation() {
        // The image turns from 360 to 0 degrees around its own centre, so it spins
        // counter-clockwise.
        rotation = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Each turn takes two seconds and repeats without end until cancelled.
        rotation.setDuration(2000);// 设置动画持续时间
        rotation.setRepeatCount(Animation.INFINITE);// 设置重复次数
        rotation.setRepeatMode(Animation.RESTART);// 动画重复模式
        rotation.setStartTime(Animation.START_ON_FIRST_FRAME);// 设置动画开始时间
    }

    @Override
    public void dismiss() {
        // The endless animation is cancelled first so it stops along with the window.
        rotation.cancel();
        super.dismiss();
    }

    @Override
    public void setCancelable(boolean flag) {
        this.cancelable = flag;
        super.setCancelable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        this.cancelable = cancel;
        super.setCanceledOnTouchOutside(cancel);
    }

    /**
     * 开始旋转动画并显示对话框
     */
    @Override
    public void show() {
        // The animation starts before the window appears, so the first frame already spins.
        imageView.startAnimation(rotation);
        super.show();
    }

}
