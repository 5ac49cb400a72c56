/*
 * Base for action-listening views: each instance gets its BaseContainerController from the
 * subclass's createModel, then registers itself on it through attachView.
 */
package com.ralroBex.playt.controllers;

import com.ralroBex.playt.controllers2.BaseContainerController;
import com.codename1.ui.events.ActionListener;

public abstract class ContainerController implements ActionListener
{

	/**
	 * Runs before any subclass field initialiser, so createModel must not read subclass fields.
	 */
	private BaseContainerController presenter = createModel();

	public ContainerController()
	{
		presenter.attachView(this);
	}

	protected abstract BaseContainerController createModel();

	public BaseContainerController getModel()
	{
		return presenter;
	}

	public abstract void refreshView();

}
