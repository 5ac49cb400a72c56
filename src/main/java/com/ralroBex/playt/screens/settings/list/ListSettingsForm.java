package com.ralroBex.playt.screens.settings.list;

import com.codename1.ui.events.ActionEvent;
import com.ralroBex.playt.controllers.BaseController;
import com.ralroBex.playt.controllers2.BaseContainerController;
import com.ralroBex.playt.points.ui.PointsForm;

/**
 * Settings list screen backed by PointsForm. It handles no actions, and a refresh is handed to the
 * model's own refresh.
 */
public class ListSettingsForm extends BaseController {

	@Override
	public void handleAction(ActionEvent action) {}

	@Override
	public void refreshView() {
		getModel().refresh();
	}

	@Override
	protected BaseContainerController createModel() {
		return new PointsForm();
	}

}
