/*
 * Draws each StoreInfo in a list as one row: the name and distance on the first line, the address
 * across the full width below, and a line border as a divider. The labels and the row container
 * are built once in the constructor and refilled on every call, so the list reuses the same
 * components for every row. Anything that is not a StoreInfo, including null, is drawn as an empty
 * cell.
 */
package com.ralroBex.playt.view.controllers.screens.account.forms;

import com.codename1.ui.Component;
import com.codename1.ui.List;
import com.codename1.ui.layouts.GridBagConstraints;
import com.codename1.ui.layouts.GridBagLayout;
import com.codename1.ui.layouts.Insets;
import com.codename1.ui.list.ListCellRenderer;
import com.codename1.ui.plaf.Border;
import com.ralroBex.playt.actions.DeviceConstants;
import com.ralroBex.playt.menu.model.StoreInfo;
import com.ralroBex.playt.ui.ListPressContainer;
import com.ralroBex.playt.ui.PlaytLabel;
import com.codename1.ui.Container;
import com.codename1.ui.Label;

public class TripRowRenderer implements ListCellRenderer<Object>, DeviceConstants {
	private Label emptyCell;
	private Container rowContainer;
	private Label titleLabel;
	private Label subtitleLabel;
	private Label distanceLabel;

	public TripRowRenderer() {

		// The empty cell is a shared placeholder, returned both for values that are not StoreInfo
		// and as the focus component.
		emptyCell = new ListPressContainer();
		rowContainer = new Container();
		rowContainer.setLayout(new GridBagLayout());
		rowContainer.getStyle().setBgTransparency(0);
		// Only one side of the compound border is a 2-pixel line. The same border is set on the
		// selected style, so selecting a row leaves the divider unchanged.
		rowContainer.getStyle()
				.setBorder(Border.createCompoundBorder(Border.createEmpty(), Border.createLineBorder(2, 0x999492), Border.createEmpty(),
						Border.createEmpty()));

		rowContainer.getSelectedStyle()
				.setBorder(Border.createCompoundBorder(Border.createEmpty(), Border.createLineBorder(2, 0x999492), Border.createEmpty(),
						Border.createEmpty()));

		// The title (weight 1.0) and the distance (weight 0.3) share row 0, and the subtitle in
		// row 1 spans both columns.
		rowContainer.addComponent(
				new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
						GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0),
				createTitleLabel());
		rowContainer.addComponent(
				new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.WEST,
						GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0),
				createSubtitleLabel());
		rowContainer.addComponent(new GridBagConstraints(1, 0, 1, 1, 0.3, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0),
				createDistanceLabel());
	}

	private Label createTitleLabel() {
		if (titleLabel == null) {
			titleLabel = new PlaytLabel(true);
			titleLabel.getStyle().setBgTransparency(0);
		}
		return titleLabel;
	}

	private Label createSubtitleLabel() {
		if (subtitleLabel == null) {
			subtitleLabel = new PlaytLabel();
			subtitleLabel.getStyle().setBgTransparency(0);
		}
		return subtitleLabel;
	}

	private Label createDistanceLabel() {
		if (distanceLabel == null) {
			distanceLabel = new PlaytLabel();
			distanceLabel.getStyle().setFgColor(0xc8640f);
		}
		return distanceLabel;
	}

	@Override
	public Component getListFocusComponent(List list) {
		return emptyCell;
	}

	@Override
	public Component getListCellRendererComponent(List list, Object value, int index,
			boolean isSelected) {
		Component retVal = emptyCell;
		if (value instanceof StoreInfo) {
			StoreInfo info = (StoreInfo) value;
			createTitleLabel().setText(info.getName());
			createSubtitleLabel().setText(info.getAddress());
			// A negative distance means the distance is unknown and shows "--km". Zero or more
			// prints the number as Java formats it, so 1.5 shows "1.5km".
			if (info.getDistance() < 0.0) {// is no distance
				createDistanceLabel().setText("--km");
			} else {
				createDistanceLabel().setText(info.getDistance() + "km");
			}
			// The grid keeps its column widths until told, so each row's texts get widths of their own.
			((GridBagLayout) rowContainer.getLayout()).invalidateLayout(rowContainer);
			retVal = rowContainer;
		}

		return retVal;
	}
}
