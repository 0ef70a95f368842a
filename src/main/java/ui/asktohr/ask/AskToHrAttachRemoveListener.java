/*
 * Undoes a file attachment on the ask-HR screen when tapped. It deletes the file at the captured
 * path and resets the activity's attached path. It then shows the attach prompt again and empties
 * and hides both the chip and the success icon.
 */
package ui.asktohr.ask;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.velrivex.samaya.ui.cysaDex.asktoHR.ask.AskToHrActivity;

import com.velrivex.samaya.utils.AppUtils;
import app.databinding.ViewIds;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class AskToHrAttachRemoveListener implements View.OnClickListener {
	public final AskToHrActivity activity;
	public final String filePath;

	public AskToHrAttachRemoveListener(AskToHrActivity activity, String filePath) {
		this.activity = activity;
		this.filePath = filePath;
	}

	@Override
	public final void onClick(View view) {
		// The boolean returned by delete is not checked, so the screen resets whether or not the
		// file was removed from disk.
		new File(this.filePath).delete();
		this.activity.setAttachedFilePath("");
		TextView tv_attach_file = (TextView) this.activity.getViewById(ViewIds.tv_attach_file);
		Intrinsics.checkExpressionValueIsNotNull(tv_attach_file, "tv_attach_file");
		AppUtils.show(tv_attach_file);
		Chip chip_attach_file = (Chip) this.activity.getViewById(ViewIds.chip_attach_file);
		Intrinsics.checkExpressionValueIsNotNull(chip_attach_file, "chip_attach_file");
		chip_attach_file.setText("");
		AppUtils.hide(chip_attach_file);
		ImageView iv_attach_file_success = (ImageView) this.activity.getViewById(ViewIds.iv_attach_file_success);
		Intrinsics.checkExpressionValueIsNotNull(iv_attach_file_success, "iv_attach_file_success");
		AppUtils.hide(iv_attach_file_success);
	}
}
