/*
 * Builds a single-button message dialog. MessageDialogBuilder collects a title, message, button
 * text and listener, turning resource IDs into strings through its Context. create then inflates
 * the dialog layout into a MessageDialog styled with DefaultDialog. Setters return the builder for
 * chaining and may be called in any order; later calls overwrite earlier ones. Values are read
 * only inside create, so changes made afterward do not reach a dialog that already exists.
 */
package app.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritevio.union.R;

/**
 * 我的Dialog类
 */
public class MessageDialog extends Dialog {

	public MessageDialog(Context context) {
		super(context);
	}

	public MessageDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Builder
	 */
	public static class MessageDialogBuilder {
		public Context context;
		public String message;
		public String title;
		public String buttonText;
		public DialogInterface.OnClickListener buttonListener;

		/**
		 * The Context is required: every int setter and create itself use it.
		 */
		public MessageDialogBuilder(Context context) {
			this.context = context;
		}

		/**
		 * Static accessor for the stored listener. It returns null until a setButton call provides
		 * one.
		 */
		public static DialogInterface.OnClickListener getButtonListener(MessageDialogBuilder builder) {
			return builder.buttonListener;
		}

		public MessageDialogBuilder setMessage(String message) {
			this.message = message;
			return this;
		}


		public MessageDialogBuilder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		public MessageDialogBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * 设置提示信息
		 *
		 * @param message 提示信息的资源ID
		 * @return
		 */
		public MessageDialogBuilder setMessage(int message) {
			this.message = (String) context.getText(message);
			return this;
		}

		/**
		 * 设置按钮
		 *
		 * @param buttonTitle    按钮的名称ID
		 * @param buttonListener 按钮响应事件
		 * @return Dialog构造器
		 */
		public MessageDialogBuilder setButton(int buttonTitle, DialogInterface.OnClickListener buttonListener) {
			this.buttonText = (String) context.getText(buttonTitle);
			this.buttonListener = buttonListener;
			return this;
		}

		/**
		 * 设置按钮
		 *
		 * @param buttonTitle    按钮的名称
		 * @param buttonListener 按钮响应事件
		 * @return Dialog构造器
		 */
		public MessageDialogBuilder setButton(String buttonTitle, DialogInterface.OnClickListener buttonListener) {
			this.buttonText = buttonTitle;
			this.buttonListener = buttonListener;
			return this;
		}

		/**
		 * 创建对话框
		 *
		 * @return 带给定样式的Dialog
		 */
		public MessageDialog create() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// 创建DefaultDialog Style的Dialog
			final MessageDialog dialog = new MessageDialog(context, R.style.DefaultDialog);
			// 加载布局
			View layout = inflater.inflate(R.layout.widget_face_dialog, null);
			// 添加布局至Dialog
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// 设置标题
			((TextView) layout.findViewById(R.id.dialog_title)).setText(
					this.title);
			// 设置按钮
			if (this.buttonText != null) {
				((TextView) layout.findViewById(R.id.dialog_button))
						.setText(this.buttonText);
				// Without a listener the button is still shown with its text, but tapping it runs
				// no code from here.
				if (this.buttonListener != null) {
					layout.findViewById(R.id.dialog_button).setOnClickListener(
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// The dialog is not dismissed here. The listener receives the
									// dialog and BUTTON_NEGATIVE and must dismiss it itself if
									// that is wanted.
									buttonListener.onClick(dialog,
											DialogInterface.BUTTON_NEGATIVE);
								}
							});
				}
			} else {
				// With no button text the button is hidden entirely, even if a listener was set.
				layout.findViewById(R.id.dialog_button).setVisibility(View.GONE);
			}
			// 添加Message
			if (this.message != null) {
				((TextView) layout.findViewById(R.id.dialog_message)).setText(message);
			}
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
