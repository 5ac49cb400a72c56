package com.ralroBex.playt.screens.settings.list;

import com.codename1.m.b.a_2;
import com.ralroBex.playt.controllers.ContainerController;
import com.ralroBex.playt.controllers2.BaseContainerController;
import com.ralroBex.playt.points.ui.PointsForm;

/**
 * Settings list screen backed by PointsForm. It handles no actions, and a refresh is handed to the
 * model's own refresh.
 */
public class ListSettingsForm extends ContainerController {

	@Override
	public void a(a_2 action) {}

	@Override
	public void refreshView() {
		getModel().refresh();
	}

	@Override
	protected BaseContainerController createModel() {
		return new PointsForm();
	}

}
