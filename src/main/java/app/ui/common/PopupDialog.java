/*
 * Shows a popup inside the current Activity's content view rather than in a separate window. A
 * WindowInsetsFrameLayout root, tinted with the builder's background color, holds the content view
 * and is added to or removed from android.R.id.content. PopupBuilder collects the content, sizes,
 * margins, gravity and cancel flags, and applyBuilder copies them into the dialog. layoutContent
 * then sizes the root, attaches the content, wires the back-key and outside-tap listeners and
 * picks animations from the gravity. If a title_view exists but is not laid out yet, layoutContent
 * waits for a global layout pass. Whether the popup is showing is read from the root's parent, and
 * the dismissing flag covers the exit animation in between.
 */
package app.ui.common;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.pritevio.union.R;
import com.pritevio.union.widget.WindowInsetsFrameLayout;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import app.util.KeyboardUtils;
import app.util.ScreenUtils;

/**
 * 应用内弹框实现
 */

public class PopupDialog {
	//当前上下文环境
	public Context context;
	// 根布局，包含Dialog的视图、半透明背景
	public WindowInsetsFrameLayout rootLayout;
	//进入的动画和退出的动画
	public Animation enterAnimation, exitAnimation;
	//是否正在消失
	public boolean dismissing;
	//是否点击dialog之外的地方可消失
	public boolean cancelable;
	//Dialog构建
	public PopupBuilder builder;
	// Dialog的内容视图
	public View dialogView;
	// 是否点击外部取消
	public boolean clickOutside;
	//是否按返回键可取消
	public boolean autoDismiss;

	// Window中的Dialog根布局内容
	public ViewGroup decorContent;
	/**
	 * Copied from the builder in applyBuilder and bound to the content's views on every show. When
	 * it is null, no binding happens.
	 */
	public OnViewClickListener itemClickListener;
	// 消失监听器
	public OnDismissListener dismissListener;
	// 点击Dialog外部监听器
	public View.OnClickListener outsideClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (cancelable) {
				dismiss();
			}
		}
	};
	//监听对了回退键
	public View.OnKeyListener keyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && (autoDismiss || cancelable)) {
				dismiss();
				return true;
			}
			return false;
		}
	};

	/**
	 * 使用builder创建Dialog
	 *
	 * @param builder
	 */
	public PopupDialog(PopupBuilder builder) {
		this.builder = builder;
		this.context = builder.getContext();
		applyBuilder();
	}

	/**
	 * 绑定点击事件
	 *
	 * @param root
	 */
	private void bindClickListeners(View root) {
		// Walks the tree depth-first, children from last to first, binding each child before its
		// parent. It does nothing if no item listener is set.
		if (itemClickListener == null || root == null) {
			return;
		}
		if (root instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) root;
			for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
				View childAt = viewGroup.getChildAt(i);
				bindClickListeners(childAt);
			}
		}
		bindClickListener(root);
	}


	/**
	 * 绑定点击事件
	 *
	 * @param root
	 */
	private void bindClickListener(View root) {
		// Views without an id (View.NO_ID) are skipped, except dialogView itself, so only views
		// with an id report clicks.
		if (root != dialogView && root.getId() == -1) {
			return;
		}
		// AdapterView rejects setOnClickListener with an exception, so it is skipped here. Its
		// children are still visited by bindClickListeners.
		if (root instanceof AdapterView) {
			return;
		}
		// Views that are already clickable keep their own listener unless bindClickableViews is set.
		// dialogView is made clickable in layoutContent, so by default it gets none. Binding runs
		// on every show and replaces earlier listeners.
		if (builder.isBindClickableViews() || !root.isClickable()) {
			root.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (itemClickListener == null) return;
					itemClickListener.onViewClick(PopupDialog.this, v);
				}
			});
		}
	}

	/**
	 * Works as a toggle: a call while showing only dismisses. Otherwise the root's top margin
	 * becomes the anchor's bottom in screen coordinates; an anchor at y 300 with height 120 gives
	 * 420. The root must already have layout params from layoutContent, and a later relayout
	 * replaces them with the builder's margins.
	 */
	public void showBelow(View belowView) {
		if (isShowing()) {
			dismiss();
			return;
		}

		int[] location = new int[2];
		belowView.getLocationOnScreen(location);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootLayout.getLayoutParams();
		layoutParams.topMargin = (location[1] + belowView.getHeight());

		rootLayout.setLayoutParams(layoutParams);
		show();
	}

	/**
	 * Same as showBelow, but raised by offset dp converted with ScreenUtils.dpToPx. If that gives
	 * 20 px for 10 dp, an anchor at y 300 with height 120 gives a top margin of 400.
	 */
	public void showAtOffset(View belowView, int offset) {
		if (isShowing()) {
			dismiss();
			return;
		}
		int[] location = new int[2];
		belowView.getLocationOnScreen(location);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootLayout.getLayoutParams();
		layoutParams.topMargin = (location[1] + belowView.getHeight() - ScreenUtils.dpToPx(offset));

		rootLayout.setLayoutParams(layoutParams);
		show();
	}

	/**
	 * 显示Dialog
	 */
	public void show() {
		// A second show while the root is attached is ignored, so the popup is never added twice.
		if (isShowing()) {
			return;
		}
		// KeyboardUtils is called only when the context is an Activity; other contexts skip this
		// step.
		if (context instanceof Activity) {
			KeyboardUtils.hideKeyboard((Activity) context);
		}
		showView(rootLayout);

	}

	/**
	 * 移除Dialog
	 */
	public void removeFromWindow() {
		// Removes the popup without the exit animation and without checking dismissing. The
		// removal and onDismiss wait for a later pass of the view's message queue, so isShowing
		// stays true until then.
		decorContent.post(new Runnable() {
			@Override
			public void run() {
				// 移除Dialog根视图
				decorContent.removeView(rootLayout);
				dismissing = false;
				if (dismissListener != null) {
					dismissListener.onDismiss();
				}
			}
		});
	}

	public interface OnViewClickListener {
		void onViewClick(PopupDialog dialog, View v);
	}

	/**
	 * 是否正在展示
	 *
	 * @return
	 */
	public boolean isShowing() {
		// True from showView's addView until the root is removed, which includes the whole exit
		// animation.
		return rootLayout.getParent() != null;
	}

	/**
	 * 消失
	 */
	public void dismiss() {
		// 如果正在消失或者没有显示在界面上
		if (dismissing || !isShowing()) {
			return;
		}
		// exitAnimation is null when layoutContent has not run or the gravity matched none of
		// bottom, top or center. In that case removal is immediate.
		if (exitAnimation != null) {
			// Cancels a running enter animation before the exit animation starts.
			dialogView.clearAnimation();
			// 为消失动画添加监听器
			exitAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Removal is posted instead of done inside the animation callback, so the view
					// tree is not changed while it draws the animation's last frame.
					decorContent.post(() -> {
						// 移除Dialog根视图
						decorContent.removeView(rootLayout);
						dismissing = false;
						if (dismissListener != null) {
							dismissListener.onDismiss();
						}
					});
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
			// 正在消失
			dismissing = true;
			// dismissing is already true here, so repeated dismiss and toggle calls during the
			// animation are ignored.
			dialogView.startAnimation(exitAnimation);
		} else {
			// 移除Dialog根视图
			decorContent.removeView(rootLayout);
			dismissing = false;
			if (dismissListener != null) {
				dismissListener.onDismiss();
			}
		}
	}

	/**
	 * Does nothing during the exit animation, so a tap then neither restarts the animation nor
	 * shows the popup again.
	 */
	public void toggle() {
		if (dismissing) {
			return;
		}
		if (isShowing()) {
			dismiss();
		} else {
			show();
		}
	}

	/**
	 * Holds two sets of geometry. margins inset the full-screen root from the content edges, while
	 * layoutParams size and place the content view inside that root.
	 */
	public static class PopupBuilder {

		public View contentView;
		// DialogView布局参数
		public FrameLayout.LayoutParams layoutParams;
		// 根布局背景颜色资源
		public int backgroundColorRes;
		// 是否可取消
		public boolean cancelable = true;
		// DialogView重力
		public int gravity;
		// DialogView边距，top/left/right/bottom
		public final int[] margins;
		// Dialog上下文
		public Context context;
		//点击View事件
		public OnViewClickListener itemClickListener;
		//点击外部空白处取消Dialog
		public boolean touchCancelable = true;
		//是否按返回键可取消
		public boolean autoDismiss = true;
		//为true时不避开标题栏
		public boolean coverTitleBar;
		//为true时可点击的子View也绑定点击监听
		public boolean bindClickableViews;
		//覆盖的重力，-1表示使用gravity
		public int gravityOverride = -1;

		/**
		 * Delegates to the Context constructor. The context used when building must still be an
		 * Activity.
		 */
		public PopupBuilder(Activity context) {
			this((Context) context);
		}

		public int getGravity() {
			return gravity;
		}

		/**
		 * Defaults are center gravity, zero margins, and content params of full width and wrapped
		 * height. The gravity is copied into layoutParams here, so later changes must go through
		 * setGravity.
		 */
		public PopupBuilder(Context context) {
			this.gravity = Gravity.CENTER;
			this.backgroundColorRes = R.color.color_black_60;
			this.margins = new int[4];
			this.layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
			this.context = context;
		}

		public PopupBuilder setItemClickListener(final OnViewClickListener itemClickListener) {
			this.itemClickListener = itemClickListener;
			return this;
		}

		/**
		 * With bindClickableViews the item listener is also bound to views that are already
		 * clickable.
		 */
		public PopupBuilder setItemClickListener(final OnViewClickListener itemClickListener, boolean bindClickableViews) {
			this.itemClickListener = itemClickListener;
			this.bindClickableViews = bindClickableViews;
			return this;
		}

		// Builder

		/**
		 * 设置是否按返回键取消
		 *
		 * @param autoDismiss
		 * @return
		 */
		public PopupBuilder setAutoDismiss(boolean autoDismiss) {
			this.autoDismiss = autoDismiss;
			return this;
		}

		/**
		 * 设置DialogView边距
		 *
		 * @param left   左边距
		 * @param top    上边距
		 * @param right  右边距
		 * @param bottom 下边距
		 * @return
		 */
		public PopupBuilder setMargins(int left, int top, int right, int bottom) {
			// Order is left, top, right, bottom. setTopMargin and setCoverTitleBar overwrite index
			// 1.
			this.margins[0] = left;
			this.margins[1] = top;
			this.margins[2] = right;
			this.margins[3] = bottom;
			return this;
		}

		/**
		 * 设置布局边距
		 *
		 * @param left   左边距
		 * @param top    上边距
		 * @param right  右边距
		 * @param bottom 下边距
		 * @return
		 */
		public PopupBuilder setLayoutMargins(int left, int top, int right, int bottom) {
			layoutParams.setMargins(left, top, right, bottom);
			return this;
		}

		/**
		 * Each value is converted with ScreenUtils.dpToPx and applied to the content view's
		 * params, unlike setMargins, which stores raw pixels for the root.
		 */
		public PopupBuilder setLayoutMarginsDp(int left, int top, int right, int bottom) {
			left = ScreenUtils.dpToPx(left);
			top = ScreenUtils.dpToPx(top);
			right = ScreenUtils.dpToPx(right);
			bottom = ScreenUtils.dpToPx(bottom);
			layoutParams.setMargins(left, top, right, bottom);
			return this;
		}

		/**
		 * 设置是否可取消
		 *
		 * @param cancelable 如果为true，那么点击dialog之外的地方消失也会调用dismiss
		 * @return
		 */
		public PopupBuilder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		/**
		 * 设置是否覆盖标题栏显示
		 *
		 * @param coverTitleBar 如果为true则上边距置为0
		 * @return
		 */
		public PopupBuilder setCoverTitleBar(boolean coverTitleBar) {
			// Only true clears the top margin; false keeps whatever top value was set. When true,
			// the flag also makes applyBuilder ignore title_view.
			this.coverTitleBar = coverTitleBar;
			if (coverTitleBar) {
				this.margins[1] = 0;
			}
			return this;
		}

		/**
		 * 设置是否点击外部空白处取消
		 *
		 * @param touchCancelable
		 * @return
		 */
		public PopupBuilder setTouchCancelable(boolean touchCancelable) {
			this.touchCancelable = touchCancelable;
			return this;
		}

		/**
		 * Updates both the stored gravity and the current layoutParams. A later setLayoutParams
		 * replaces that object and drops this gravity from it.
		 */
		public PopupBuilder setGravity(int gravity) {
			this.gravity = gravity;
			layoutParams.gravity = gravity;
			return this;
		}

		/**
		 * The height is in pixels or a ViewGroup.LayoutParams constant, and it edits the current
		 * layoutParams object.
		 */
		public PopupBuilder setHeight(int height) {
			this.layoutParams.height = height;
			return this;
		}
	

		public PopupBuilder setMatchHeight() {
			this.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			return this;
		}

		/**
		 * Has the same effect as setMatchHeight.
		 */
		public PopupBuilder setFillHeight() {
			this.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			return this;
		}

		/**
		 * 设置给定的布局
		 *
		 * @param contentView 布局View
		 * @return
		 */
		public PopupBuilder setContentView(View contentView) {
			this.contentView = contentView;
			return this;
		}

		/**
		 * 设置布局资源
		 *
		 * @param layoutResId 布局资源
		 * @return
		 */
		public PopupBuilder setContentLayout(@LayoutRes int layoutResId) {
			// Inflated with no parent, so the layout's own root params are dropped and
			// layoutContent applies the builder's layoutParams instead.
			this.contentView = View.inflate(getContext(), layoutResId, null);
			return this;
		}

		/**
		 * Overwrites only the top entry of margins. applyBuilder also calls this with the title
		 * bar's bottom, which replaces any value set earlier.
		 */
		public PopupBuilder setTopMargin(int topMargin) {
			this.margins[1] = topMargin;
			return this;
		}

		public PopupBuilder setLayoutParams(FrameLayout.LayoutParams layoutParams) {
			this.layoutParams = layoutParams;
			return this;
		}

		/**
		 * 设置根布局背景颜色
		 *
		 * @param backgroundColorRes 颜色资源id
		 * @return
		 */
		public PopupBuilder setBackgroundColorRes(@androidx.annotation.ColorRes int backgroundColorRes) {
			this.backgroundColorRes = backgroundColorRes;
			return this;
		}

		// Getter

		public PopupDialog build() {
			// Each build makes a new dialog and a new root. A view can have only one parent, so
			// building twice from one builder with the same content view fails when the second
			// dialog adds it to its root.
			PopupDialog popupDialog = new PopupDialog(this);
			return popupDialog;
		}

		public Context getContext() {
			return context;
		}

		/**
		 * 构建DialogView布局参数
		 *
		 * @return
		 */
		public FrameLayout.LayoutParams buildLayoutParams() {
			// The root always matches the content area and is inset by margins. Margins of 0, 168,
			// 0, 0 start the tinted root 168 px below the top, so a title bar above it stays
			// uncovered.
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			layoutParams.setMargins(margins[0], margins[1], margins[2], margins[3]);
			return layoutParams;
		}

		public View getContentView() {
			return contentView;
		}

		public FrameLayout.LayoutParams getLayoutParams() {
			return layoutParams;
		}

		public boolean isAutoDismiss() {
			return autoDismiss;
		}

		public OnViewClickListener getItemClickListener() {
			return itemClickListener;
		}

		public boolean isBindClickableViews() {
			return bindClickableViews;
		}

		public boolean isCoverTitleBar() {
			return coverTitleBar;
		}


		public boolean isCancelable() {
			return cancelable;
		}

		/**
		 * 获取根布局的颜色
		 *
		 * @return 颜色
		 */
		public int getBackgroundColor() {
			// Resolves the resource on each call, so the color follows the builder's current
			// resource id.
			return ContextCompat.getColor(getContext(), backgroundColorRes);
		}

		public boolean isTouchCancelable() {
			return touchCancelable;
		}
		public int getGravityOrDefault() {
			// -1 means no override. The result only chooses the animations in layoutContent, while
			// layoutParams keep their own gravity. So BOTTOM gravity with a CENTER override sits
			// at the bottom but uses the center animations.
			return gravityOverride == -1 ? getGravity() : gravityOverride;
		}

		public PopupBuilder setGravityOverride(  int gravityOverride) {
			this.gravityOverride = gravityOverride;
			return this;
		}
	}

	/**
	 * 关联一个上下文
	 *
	 * @param activity
	 */
	public PopupDialog(Context activity) {
		// Starts from a default builder; rootLayout and decorContent are made when setContentView
		// gives the content.
		this.context = activity;
		// show, dismiss and isShowing need rootLayout, so on a dialog made this way setContentView
		// must run before them.
		this.builder = new PopupBuilder(activity);
	}

	/**
	 * 设置DialogView布局
	 *
	 * @param view DialogView
	 */
	public void setContentView(View view) {
		if (rootLayout == null) {
			// First content of a dialog made on a context: the builder lays it out.
			builder.setContentView(view);
			applyBuilder();
			return;
		}
		// Content already laid out leaves rootLayout and the new view is laid out in its place;
		// otherwise the pending layout, which waits for the title bar, takes the new view.
		boolean laidOut = dialogView != null && dialogView.getParent() == rootLayout;
		// The old view is detached from the root in both cases. builder.contentView still points
		// to the first content.
		rootLayout.removeView(dialogView);
		this.dialogView = view;
		this.dialogView.setLayoutParams(builder.getLayoutParams());
		if (laidOut) {
			layoutContent();
		}
	}

	/**
	 * 设置DialogView布局
	 *
	 * @param contentView 布局资源
	 */
	public void setContentLayout(@LayoutRes int contentView) {
		// The inflated view goes through setContentView, so it takes the place of the shown content.
		setContentView(View.inflate(context, contentView, null));
	}


	/**
	 * 显示某个View
	 *
	 * @param view 显示的View
	 */
	public void showView(View view) {
		// The root is attached before the enter animation starts and before listeners are bound.
		// Binding runs on every show, so views added since the last show are covered too. onShow
		// fires right after attachment.
		decorContent.addView(view);
		if (enterAnimation != null) {
			dialogView.startAnimation(enterAnimation);
		}
		bindClickListeners(dialogView);
		dialogView.requestFocus();
		if (dismissListener != null) {
			dismissListener.onShow();
		}
	}

	public void applyBuilder() {
		// Throws ClassCastException if the context is not an Activity.
		final Activity act = (Activity) builder.getContext();
		//获取Dialog的参数
		itemClickListener = builder.getItemClickListener();
		// Outside-click dismissal comes from touchCancelable. The builder's coverTitleBar only
		// controls the title bar offset.
		clickOutside = builder.isTouchCancelable();
		autoDismiss = builder.isAutoDismiss();
		// 获取Activity window根布局
		decorContent = act.getWindow().getDecorView().findViewById(android.R.id.content);
		// 获取要显示的Dialog内容布局
		dialogView = builder.getContentView();
		// 创建根布局
		rootLayout = new WindowInsetsFrameLayout(context);
		final ViewGroup content = decorContent;
		// 存在标题栏且不覆盖标题栏时，上边距取标题栏底部
		View titleView = content.findViewById(R.id.title_view);
		if (null != titleView && !builder.isCoverTitleBar()) {
			// A bottom of 0 means the title bar is not laid out yet, so the top margin and the
			// whole layout wait for the next global layout pass. Until then the root has no
			// content and no layout params.
			if (titleView.getBottom() == 0) {
				final View finalTitleView = titleView;
				final ViewTreeObserver viewTreeObserver = titleView.getViewTreeObserver();
				viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// Removed first so the listener runs only once. A title bottom of 168, for
						// example, then becomes the root's top margin.
						finalTitleView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						builder.setTopMargin(finalTitleView.getBottom());
						relayout(PopupDialog.this);
					}
				});
			} else {
				builder.setTopMargin(titleView.getBottom());
				layoutContent();
			}
		} else {
			layoutContent();
		}
	}

	/**
	 * Adds dialogView to the root, so it must run only once per content view; setContentView
	 * removes the old view before calling it again.
	 */
	private void layoutContent() {
		// 设置根布局参数
		rootLayout.setLayoutParams(builder.buildLayoutParams());
		// 设置根布局背景颜色
		rootLayout.setBackgroundColor(builder.getBackgroundColor());
		rootLayout.setId(R.id.dialog_root);

		// 使dialogView获取焦点并可触摸
		dialogView.setFocusable(true);
		dialogView.setFocusableInTouchMode(true);
		// cancelable is read only here, so it stays false until the content has been laid out.
		cancelable = builder.isCancelable();
		// 为dialogView设置监听器，用来处理Back事件
		dialogView.setOnKeyListener(keyListener);

		// 如果设置了点击外部取消Dialog，则为rootLayout设置点击监听器
		if (clickOutside) {
			// Outside taps dismiss only when clickOutside is true at this point and cancelable is
			// true at the moment of the tap.
			rootLayout.setOnClickListener(outsideClickListener);
		}
		dialogView.setLayoutParams(builder.getLayoutParams());
		rootLayout.addView(dialogView);
		dialogView.requestFocus();
		dialogView.setClickable(true);
		// 添加进入动画和退出动画
		if (Gravity.BOTTOM == builder.getGravityOrDefault()) {
			// The gravity must match exactly. A combined gravity such as BOTTOM|CENTER_HORIZONTAL
			// matches none of the three and leaves the earlier animations in place (null on first
			// layout), so dismiss then removes the popup at once.
			enterAnimation = AnimationUtils.loadAnimation(context, R.anim.dialog_bottom_in);
			exitAnimation = AnimationUtils.loadAnimation(context, R.anim.dialog_bottom_out);
		} else if (Gravity.TOP == builder.getGravityOrDefault()) {
			enterAnimation = AnimationUtils.loadAnimation(context, R.anim.dialog_top_in);
			exitAnimation = AnimationUtils.loadAnimation(context, R.anim.dialog_top_out);
		} else if (Gravity.CENTER == builder.getGravityOrDefault()) {
			enterAnimation = AnimationUtils.loadAnimation(context, R.anim.dialog_center_in);
			exitAnimation = AnimationUtils.loadAnimation(context, R.anim.dialog_center_out);
		}
	}

	/**
	 * 设置消失监听器
	 *
	 * @param dismissListener
	 * @return
	 */
	public PopupDialog setDismissListener(OnDismissListener dismissListener) {
		this.dismissListener = dismissListener;
		return this;
	}


	/**
	 * 设置是否点击外部取消
	 *
	 * @param clickOutside 是否点击外部取消
	 */
	public void setCancelOutside(boolean clickOutside) {
		this.clickOutside = clickOutside;
		FrameLayout root = rootLayout;
		if (null != root) {
			// The outside listener is set here too, since layoutContent sets it only when
			// clickOutside was true then; clickability decides whether it hears taps.
			root.setOnClickListener(outsideClickListener);
			// Must follow setOnClickListener, which makes the view clickable again. With false,
			// the root stops consuming taps.
			root.setClickable(clickOutside);
		}
	}

	/**
	 * Used by the title layout listener to run the deferred layoutContent.
	 */
	public static void relayout(PopupDialog dialog) {
		dialog.layoutContent();
	}

	public Context getContext() {
		return context;
	}

	/**
	 * onShow is called synchronously from showView. onDismiss is called after the root is removed,
	 * which is posted when an exit animation runs or removeFromWindow is used.
	 */
	public interface OnDismissListener {
		/**
		 * Dialog消失监听
		 */
		void onDismiss();

		/**
		 * Dialog展示时监听
		 */
		void onShow();
	}

	public static OnViewClickListener getItemClickListener(PopupDialog popupDialog) {
		return popupDialog.itemClickListener;
	}

	/**
	 * Sets the flag directly and returns the value passed in. Setting it to true with no removal
	 * to follow makes dismiss and toggle ignore every later call.
	 */
	public static boolean setDismissing(PopupDialog popupDialog, boolean dismissing) {
		popupDialog.dismissing = dismissing;
		return dismissing;
	}

	public static WindowInsetsFrameLayout getRootLayout(PopupDialog popupDialog) {
		return popupDialog.rootLayout;
	}

	public static OnDismissListener getDismissListener(PopupDialog popupDialog) {
		return popupDialog.dismissListener;
	}

}
