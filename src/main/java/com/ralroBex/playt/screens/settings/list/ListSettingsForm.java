/*
 * Shows PointsForm as its model, ignores every action, and hands refresh to the model's own
 * refresh method.
 */
package com.ralroBex.playt.screens.settings.list;

import com.ralroBex.playt.controllers.ContainerController;
import com.ralroBex.playt.controllers2.BaseContainerController;
import com.ralroBex.playt.points.ui.PointsForm;
import com.codename1.ui.events.ActionEvent;

public class ListSettingsForm extends ContainerController {

	@Override
	public void actionPerformed(ActionEvent action) {}

	@Override
	public void refreshView() {
		getModel().refresh();
	}

	@Override
	protected BaseContainerController createModel() {
		return new PointsForm();
	}

}
