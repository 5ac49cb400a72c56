/*
 * Walks the user through the option categories of the cached selected menu item one at a time,
 * checking the picked quantities, pricing them, and finally caching them as ordered options for
 * the next ordering form. refreshView builds an option tree and the ordered category list, and
 * advanceToSelectableCategory with moveToNextCategory publishes each category's list model and
 * renderer to the form. onNext validates, inserts categories linked from chosen options right
 * after the current one and pushes the model, while goBack pops models and undoes those
 * insertions. Position i of modelStack, of optionCategories and of the tree's name list refers to
 * the same category, and submitOrderedOptions depends on that.
 */
package com.ralroBex.playt.ordering;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers.BaseFormController;
import com.ralroBex.playt.menu.model.CategoryInfo;
import com.ralroBex.playt.menu.model.MenuItemInfo;
import com.ralroBex.playt.menu.model.MenuItemLink;
import com.ralroBex.playt.menu.model.MenuNode;
import com.ralroBex.playt.menu.model.MenuOptionCache;
import com.ralroBex.playt.menu.model.MenuPath;
import com.ralroBex.playt.menu.model.MenuTreeBuilder;
import com.ralroBex.playt.menu.model.OrderLine;
import com.ralroBex.playt.menu.model.OrderedOption;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.core.SyncManager;
import com.ralroBex.playt.ui2.ThemeManager;
import com.ralroBex.playt.cart.ItemQuantityRenderer;
import com.ralroBex.playt.cart.OrderLineListModel;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.ui.order.OptionSelectForm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import com.codename1.io.Log;
import com.codename1.ui.events.ActionEvent;
import com.codename1.util.StringUtil;

public class OptionSelectContainerController extends BaseFormController {

    private MenuItemInfo selectedItem;
    /**
     * Position of the shown category in optionCategories; refreshView sets it to -1 so that the
     * first advance lands on 0.
     */
    private int currentIndex = 0;
    /**
     * Categories in visiting order; onNext inserts categories linked from chosen options into it,
     * and removeCurrentOptions takes them out again.
     */
    private List<MenuItemLink> optionCategories;
    private MenuItemLink currentCategory;
    /**
     * Option group looked up for currentCategory; it is null when the cache has no such group,
     * which makes isSelectionValid fail.
     */
    private CategoryInfo currentOptionGroup;
    /**
     * Last text built by getRuleText; onNext appends it to the invalid-selection message.
     */
    private String ruleText;

    private OrderLineListModel currentListModel;
    private List<OrderLineListModel> optionModels = new ArrayList<OrderLineListModel>();
    /**
     * Holds the models of the categories before the current one; goToPreviousCategory pops from it
     * and submitOrderedOptions reads it by category index.
     */
    private Stack<OrderLineListModel> modelStack = new Stack<OrderLineListModel>();
    private MenuTreeBuilder optionTree;
    /**
     * Tree path of the current category, taken from the tree's name list at currentIndex; onNext
     * uses it to place chosen options in the tree.
     */
    private MenuPath currentPath;

    /**
     * requiredCount and multiple are recomputed from the min and max overrides on every category
     * change.
     */
    private int requiredCount = 0;
    private int multiple = 1;

    private int selectionLimit = -1;

    @Override
    protected BaseController createModel() {
        return new OptionSelectForm();
    }

    /**
     * Marks every child node of the option tree's root as checked.
     *
     */
    private void resetOptionLinks() {
        for (MenuNode node : this.optionTree.getRoot().getChildren()) {
            node.setChecked(true);
        }
    }


    /**
     * Returns the first category in optionCategories whose option group contains an option with
     * the given id, or null when none does; categories whose group is missing from the cache are
     * skipped. findLastLinkedIndex uses it to learn which category a linked category came from.
     */
    private MenuItemLink findCategoryForOptionGroup(int optionId) {
        for (MenuItemLink link : optionCategories) {
            CategoryInfo info = MenuOptionCache.findCategoryById(link.getCategoryId());
            if (info == null) {
                continue;
            }
            List<MenuItemInfo> optionList = MenuOptionCache.getOptions(info);
            for (MenuItemInfo comparedOption : optionList) {
                if (comparedOption.getId() == optionId) {
                    return link;
                }
            }
        }
        return null;
    }

    /**
     * Checks whether the number of selected options satisfies the current category's rules.
     */
    private boolean isSelectionValid() {
        // Without an option group nothing is valid. A positive minimum override demands exactly
        // that total; otherwise the total must reach the minimum and, when the forced maximum is
        // positive, must not exceed it. For example, with minimum 1 and forced maximum 3, totals 1
        // to 3 pass while 0 and 4 fail; with override 2 only a total of 2 passes.
        boolean valid = false;

        int total = currentListModel.getQuantityTotal();

        if (this.currentOptionGroup != null) {
            int fixedQuantity = 0;
            if (currentCategory.getMinSelectionOverride() != null) {
                fixedQuantity = currentCategory.getMinSelectionOverride();
            }
            if (fixedQuantity > 0) {
                if (total == fixedQuantity) {
                    valid = true;
                }
            } else if (total >= currentCategory.getMinSelection() && (currentCategory.getForceMaxSelection() <= 0 || total <= currentCategory.getForceMaxSelection())) {
                valid = true;
            }
        }

        return valid;
    }

    /**
     * Picks the translated rule template in the same order of cases as isSelectionValid and fills
     * in its placeholders, storing the result in ruleText as well as returning it. For example,
     * minimum 0 with forced maximum 1 gives the max-one text, minimum 1 with maximum 0 gives the
     * min-only text with 1, and minimum 2 with maximum 2 gives the exact-amount text with 2.
     */
    public String getRuleText() {

        if (currentCategory.getMinSelectionOverride() != null && currentCategory.getMinSelectionOverride() > 0) {
            ruleText = ThemeManager.getInstance().translate("OptionsPanel.ruleExactAmount");
            ruleText = StringUtil.replaceAll(ruleText,"%NUMBER%",String.valueOf(currentCategory.getMinSelectionOverride()));
        } else if (currentCategory.getMinSelection() == 0) {
            if (currentCategory.getForceMaxSelection() == 0) {
                ruleText = ThemeManager.getInstance().translate("OptionsPanel.ruleNoLimits");
            } else if (currentCategory.getForceMaxSelection() == 1) {
                ruleText = ThemeManager.getInstance().translate("OptionsPanel.ruleMax1Only");
            } else {
                ruleText = ThemeManager.getInstance().translate("OptionsPanel.ruleMaxOnly");
                ruleText = StringUtil.replaceAll(ruleText,"%MAX%",String.valueOf(currentCategory.getForceMaxSelection()));
            }
        } else if (currentCategory.getForceMaxSelection() == 0) {
            ruleText = ThemeManager.getInstance().translate("OptionsPanel.ruleMinOnly");
            ruleText = StringUtil.replaceAll(ruleText,"%MIN%",String.valueOf(currentCategory.getMinSelection()));
        } else if (currentCategory.getMinSelection() != currentCategory.getForceMaxSelection()) {
            ruleText = ThemeManager.getInstance().translate("OptionsPanel.ruleMinMax");
            ruleText = StringUtil.replaceAll(ruleText,"%MIN%",String.valueOf(currentCategory.getMinSelection()));
            ruleText = StringUtil.replaceAll(ruleText,"%MAX%",String.valueOf(currentCategory.getForceMaxSelection()));
        } else {
            ruleText = ThemeManager.getInstance().translate("OptionsPanel.ruleExactAmount");
            ruleText = StringUtil.replaceAll(ruleText,"%NUMBER%",String.valueOf(currentCategory.getMinSelection()));
        }

        return ruleText;
    }


    /**
     * Mirrors moveToNextCategory, but restores the model popped from modelStack so the earlier
     * selections show again. Each category stepped back to gives up its model, a skipped one
     * included. goBack only calls this when currentIndex is above 0.
     */
    private boolean goToPreviousCategory() {
        boolean validCategoryAvailable = false;

        currentOptionGroup = null;

        --currentIndex;
        // Restoring the model pushed when this category was left brings back its earlier
        // quantities and its notes of inserted categories.
        currentListModel = modelStack.pop();
        currentCategory = this.optionCategories.get(currentIndex);
        currentPath = new MenuPath(this.optionTree.collectNames().get(currentIndex));

        requiredCount = 0;
        if (currentCategory.getMinSelectionOverride() != null) {
            requiredCount = currentCategory.getMinSelectionOverride();
        }

        multiple = 1;
        if (currentCategory.getMaxSelectionOverride() != null && currentCategory.getMaxSelectionOverride() != 0) {
            multiple = currentCategory.getMaxSelectionOverride();
        }

        // Same fallback rule for multiple as in moveToNextCategory.
        if ((requiredCount % multiple != 0)) {
            multiple = 1;
        }

        //Get the option associated with the option category.
        currentOptionGroup = MenuOptionCache.findCategoryById(currentCategory.getCategoryId());

        if (currentOptionGroup != null) {

            //Get a list of all option items for the option associated with the option category.
            List<MenuItemInfo> optionList = MenuOptionCache.getOptions(currentOptionGroup);

            //If at least one option item in option category, then there is an option to choose.
            if (optionList.size() != 0) {

                // Categories that this model inserted on the way forward are taken out before it
                // is shown, so pressing next again rebuilds them from the current choices.
                removeCurrentOptions();
                getModel().setValue("OPTIONSELECT_MESSAGE", "");
                getModel().setValue("OPTIONSELECT_LIST_MODEL", currentListModel);
                getModel().setValue("OPTIONSELECT_CATEGORY_NAME", currentOptionGroup.getName());

                ItemQuantityRenderer renderer;
                // A forced maximum of 1 takes precedence over the toggle-all setting when the
                // renderer is chosen.
                if (currentCategory.getForceMaxSelection() == 1) {
                    renderer = new ItemQuantityRenderer(true);
                } else if (currentCategory.isToggleAll()) {
                    renderer = new ItemQuantityRenderer(false, true);
                } else {
                    renderer = new ItemQuantityRenderer(false);
                }
                getModel().setValue("OPTIONSELECT_LIST_RENDERER", renderer);



                validCategoryAvailable = true;

            }

        }

        return validCategoryAvailable;

    }

    /**
     * refreshView calls this first so that a new item starts with no earlier selections.
     */
    public void clearModelStack() {
        modelStack.clear();
    }

    /**
     * Advances currentIndex by one and loads that category; the caller must make sure the index
     * exists, as advanceToSelectableCategory does. It returns false, leaving currentListModel on
     * the previous category's model, when the category's option group is missing from the cache; a
     * group with no options still returns true and shows an empty list.
     */
    public boolean moveToNextCategory() {
        boolean validCategoryAvailable = false;

        currentOptionGroup = null;

        currentIndex++;

        currentCategory = this.optionCategories.get(currentIndex);
        currentPath = new MenuPath(this.optionTree.collectNames().get(currentIndex));

        requiredCount = 0;
        if (currentCategory.getMinSelectionOverride() != null) {
            requiredCount = currentCategory.getMinSelectionOverride();
        }

        multiple = 1;
        // A missing or zero max override leaves multiple at 1, which also keeps the modulo below
        // from dividing by zero.
        if (currentCategory.getMaxSelectionOverride() != null && currentCategory.getMaxSelectionOverride() != 0) {
            multiple = currentCategory.getMaxSelectionOverride();
        }

        // A multiple that does not divide the required count falls back to 1: required 3 with max
        // override 2 gives 3 % 2 = 1, so multiple becomes 1, while required 4 with override 2
        // keeps 2.
        if ((requiredCount % multiple != 0)) {
            multiple = 1;
        }

        //Get the option associated with the option category.
        currentOptionGroup = MenuOptionCache.findCategoryById(currentCategory.getCategoryId());

        if (currentOptionGroup != null) {

            //Get a list of all option items for the option associated with the option category.
            List<MenuItemInfo> optionList = MenuOptionCache.getOptions(currentOptionGroup);


            // A fresh model is built each time a category is entered going forward, so earlier
            // quantities for it are not kept; only goToPreviousCategory restores a stored model.
            OrderLineListModel listModel = new OrderLineListModel(optionList);

            currentListModel = listModel;

            getModel().setValue("OPTIONSELECT_MESSAGE", "");
            getModel().setValue("OPTIONSELECT_LIST_MODEL", listModel);
            getModel().setValue("OPTIONSELECT_CATEGORY_NAME", currentOptionGroup.getName());

            ItemQuantityRenderer renderer;
            if (currentCategory.getForceMaxSelection() == 1) {
                renderer = new ItemQuantityRenderer(true);
            } else if (currentCategory.isToggleAll()) {
                renderer = new ItemQuantityRenderer(false, true);
            } else {
                renderer = new ItemQuantityRenderer(false);
            }
            getModel().setValue("OPTIONSELECT_LIST_RENDERER", renderer);



            validCategoryAvailable = true;

        }

        return validCategoryAvailable;
    }



    /**
     * Updates the view with new data in the model.
     *
     */
    @Override
    protected void refreshView() {
        // Starting over drops models left from a previous item.
        clearModelStack();

        try {
            // Waits for the sync manager's work to finish before cached data is read; an interrupt
            // is only printed, and the build continues.
            SyncManager.getInstance().join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        AppState.getSelectedStore();
        selectedItem = (MenuItemInfo) AppState.getCached("SELECTED_ITEM");
        // The selected item becomes the tree root at path 0, the same default path onNext falls
        // back to when no category path is set.
        MenuPath path = new MenuPath("0");
        MenuNode root = new MenuNode(selectedItem, path);
        optionTree = new MenuTreeBuilder(root, this.selectionLimit);

        resetOptionLinks();
        optionCategories = this.optionTree.collectItems();
        this.currentIndex = -1;

        // When no category has an option group, the flow goes straight to submitOrderedOptions
        // with only placeholder models on the stack.
        if (!advanceToSelectableCategory()) {
            submitOrderedOptions();
        }
    }

    private void goBack() {
        List<String> dirtyRecords = new ArrayList<String>();
        List<OrderLine> list = currentListModel.getSelectedItems();
        int count = currentListModel.getCount();

        Iterator itor = list.iterator();

        // On the first category, back leaves the option flow for the menu form.
        if (this.currentIndex == 0) {
            GuiManager.getController(MenuForm.class).pause();
            return;
        }

        // categories that were skipped, or had no option to show, are stepped over
        while (!goToPreviousCategory()) {
            // Reaching index 0 without a selectable category also leaves for the menu, while a
            // selectable category at index 0 stays shown.
            if (this.currentIndex == 0) {
                GuiManager.getController(MenuForm.class).pause();
                return;
            }
        }
        // Refreshes the ruleText field for the restored category; the returned value is not needed
        // here.
        getRuleText();

    }

    /**
     * Returns to the Menu form
     */
    private void exitToMenu() {
        GuiManager.getController(MenuForm.class).pause();
    }

    /**
     * Advances to the next Ordering form
     */
    private void submitOrderedOptions() {
        //Advance to the next Ordering form

        List<OrderedOption> orderList = new ArrayList<OrderedOption>();

        // Stack position i is read as belonging to optionCategories index i, so each option
        // records the id of its own category; placeholder models of skipped categories keep the
        // later positions aligned.
        for (int i = 0; i < modelStack.size(); ++i) {
            List<OrderLine> subList = modelStack.get(i).getSelectedItems();
            for (OrderLine item : subList) {
                OrderedOption option = new OrderedOption(item.getId(), this.optionCategories.get(i).getId(), item.getQuantity());
                option.setName(item.getName());
                option.setPrice(item.getPrice());
                option.setTotalOverride(item.getTotal());
                orderList.add(option);
            }
        }

        // The options are handed on through the app cache rather than passed to the next
        // controller.
        AppState.putCached("ORDERED_OPTION_LIST", orderList);

        GuiManager.getController(ItemOptionForm.class).resume();
    }

    /**
     * Steps forward until moveToNextCategory finds a category with an option group or the list
     * runs out; the bounds check keeps moveToNextCategory from indexing past the end. It returns
     * false when the list ran out, and callers then submit.
     */
    private boolean advanceToSelectableCategory() {
        boolean selectableCategoryExists = false;
        while(!selectableCategoryExists && currentIndex + 1 < optionCategories.size()) {
            if (moveToNextCategory()) {
                selectableCategoryExists = true;
                break;
            }
            // an empty model holds the skipped category's place, so stack position i stays category i
            modelStack.push(new OrderLineListModel());
        }

        return selectableCategoryExists;
    }

    private void onNext() {

        Log.p("OptionSelectContainerController.onNext() BEGIN");

        // An invalid total keeps the user on this category with a message giving the chosen count
        // followed by the rule text, and nothing is pushed.
        if (!isSelectionValid()) {
            getRuleText();

            int total = currentListModel.getQuantityTotal();
            String message = StringUtil.replaceAll(ThemeManager.getInstance().translate("OptionsPanel.invalidNumberOfOptionsSelected"),"%NUMBER%",String.valueOf(total)) + "\n" + ruleText + ".";
            getModel().setValue("OPTIONSELECT_MESSAGE", message);
            return;
        }

        List<String> dirtyRecords = new ArrayList<String>();
        List<OrderLine> list = currentListModel.getSelectedItems();
        int count = currentListModel.getCount();

        Iterator itor = list.iterator();

        while (itor.hasNext()) {

            OrderLine item = (OrderLine) itor.next();
            // Each chosen line is wrapped as a tree node to find where it sits below the current
            // category's path.
            MenuItemInfo chosenOption = new MenuItemInfo(item.getId(), item.getName(), item.getPrice());
            chosenOption.setLinkedOptions(item.getOptions());


            MenuNode newNode = new MenuNode(chosenOption, null);
            MenuPath defaultPath = new MenuPath("0");
            MenuPath parentPath = currentPath != null ? optionTree.findPath(newNode, currentPath) : optionTree.findPath(newNode, defaultPath);

            // Only chosen options that carry linked categories change the category list.
            if (item.getOptions() != null && item.getOptions().size() > 0) {
                List<MenuItemLink> optionLinks = item.getOptions();
                // New linked categories go after any linked categories already following the
                // current one. For example, at index 2 with linked categories already at 3 and 4,
                // lastLinked is 4 and the offset is 4 - 2 + 1 = 3, so the first new link goes to
                // index 5; with none, lastLinked is -1 and the first link goes to index 3.
                int lastLinked = findLastLinkedIndex(this.currentIndex);
                int insertionOffset = 1;
                if (lastLinked > this.currentIndex) {
                    insertionOffset = lastLinked - this.currentIndex + 1;
                }

                for (int i = 0 ; i < optionLinks.size() ; i++) {
                    MenuItemLink linkItem = optionLinks.get(i);
                    MenuPath startPath = optionTree.findPath(new MenuNode(linkItem, null), this.currentPath);
                    // A link already sitting at its target index is not inserted again.
                    if (optionCategories.indexOf(linkItem) != this.currentIndex + i + insertionOffset) {
                        MenuNode defaultNode = this.optionTree.findNode(startPath);

                        if (defaultNode != null) {
                            defaultNode.setChecked(true);
                            // The inserted category's tree node is checked and its path is
                            // recorded as a note on the current model, so removeCurrentOptions can
                            // undo the insertion when the user comes back to this category.
                            optionCategories.add(this.currentIndex + i + insertionOffset, linkItem);

                            MenuPath targetPath = (MenuPath) parentPath.clone();

                            targetPath.addIndex(i);
                            String insertedPath = targetPath.toString();

                            currentListModel.addNote(insertedPath);
                        } else {
                            // A link with no tree node stops onNext before the model is pushed,
                            // leaving the user on the current category; categories already
                            // inserted for earlier links stay in place.
                            Log.p("OptionHandler.addOrderedOption() fails to add menu item link: " + linkItem.getId());
                            return;
                        }
                    }
                }
            }
        }

        // The model is pushed before advancing so that its stack position matches this category's
        // index.
        modelStack.push(currentListModel);

        // Pricing uses currentCategory, which still names this category because advancing happens
        // only afterwards.
        applyPriceAdjustments(list);

        if (!advanceToSelectableCategory()) {
            submitOrderedOptions();
        }

        Log.p("OptionSelectContainerController.onNext() END");
    }

    /**
     * Scans forward from the category after currentIndex while each category's link type id
     * resolves, through findCategoryForOptionGroup, to the very category object at currentIndex,
     * and returns the last such index. It stops at the first category that does not match and
     * returns -1 when the next one already fails or none follows.
     */
    private int findLastLinkedIndex(int currentIndex) {
        int ret = -1;
        int i = currentIndex + 1;
        while (i < optionCategories.size()) {
            MenuItemLink linkItem = optionCategories.get(i);
            MenuItemLink defaultLink = this.findCategoryForOptionGroup(linkItem.getLinkTypeId());
            MenuItemLink currentLink = optionCategories.get(currentIndex);
            if (currentLink == defaultLink) {
                ret = i;
            } else {
                break;
            }
            i++;
        }

        return ret;
    }

    private void applyPriceAdjustments(List<OrderLine> items) {
        applyCategoryPricing(items, currentCategory);
    }

    /**
     * The first qp units across all selected lines are priced at price + priceLessThanQP, and the
     * rest at price + priceGreaterThanQP. Each override is the total of that line's own units. For
     * example, with qp 2, price 1.00, below-point 0 and above-point 0.50, line A with quantity 2
     * gets 2.00 and line B with quantity 1 then gets 1.50. Pricing is unchanged when all three
     * settings are 0.
     */
    private void applyCategoryPricing(List<OrderLine> list, MenuItemLink category) {
        int index = 0;
        float total = 0;
        int qp = category.getQuantityPoint();
        float priceGreaterThanQP = category.getPriceGreaterThanQp();
        float priceLessThanQP = category.getPriceLessThanOrEqualToQp();
        if (qp == 0 && priceLessThanQP == 0 && priceGreaterThanQP == 0) {
            return;
        }
        for (int m = 0 ; m < list.size() ; m++) {
            Object obj = list.get(m);
            // Entries that are menu item links are skipped and use up no unit numbers.
            if (!(obj instanceof MenuItemLink)) {
                OrderLine item = (OrderLine) obj;
                int qty = item.getQuantity();
                total = 0;
                for (int n = 0 ; n < qty ; n++) {
                    // The pre-increment makes unit numbers start at 1, so with qp 2 the second
                    // unit still gets the lower price and the third is the first above it.
                    if (++index <= qp) {
                        total += item.getPrice() + priceLessThanQP;
                    } else {
                        total += item.getPrice() + priceGreaterThanQP;
                    }
                }
                item.setTotalOverride(total);
            }
        }
    }

    /**
     * Undoes the insertions that onNext recorded as notes on currentListModel. Each noted path is
     * located in the tree's name list, which this class indexes in step with optionCategories; the
     * category at that position is removed and the tree node is unchecked, with the lookup done
     * before the unchecking. The notes are cleared afterwards so the same paths are not removed
     * twice.
     */
    private void removeCurrentOptions() {
        List<String> optionsToRemove = this.currentListModel.getNotes();

        if (optionsToRemove != null) {
            for (String removedPath : optionsToRemove) {
                int targetIndex = optionTree.collectNames().indexOf(removedPath);
                MenuItemLink link = optionCategories.get(targetIndex);
                optionCategories.remove(targetIndex);
                MenuPath targetPath = new MenuPath(removedPath);
                MenuNode targetNode = optionTree.findNode(targetPath);
                if (targetNode != null) {
                    targetNode.setChecked(false);
                } else {
                    Log.p("OptionHandler.removeCurrentOrderedOption() fails to find the to be removed link path in option tree: " + removedPath);
                }
            }

            this.currentListModel.clearNotes();
        }
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // List taps change quantities on the tapped line, and every other event is matched by its
        // command.
        if (event.getSource() instanceof com.codename1.ui.List) {

            com.codename1.ui.List listC = (com.codename1.ui.List)event.getSource();
            ItemQuantityRenderer renderer = (ItemQuantityRenderer)listC.getRenderer();
            // A tap on a removable list always resets the model's selections, and only a line that
            // had quantity 0 then gets quantity 1, so a tap on a line already chosen ends with the
            // reset alone.
            if (renderer.isRemovable()) {
                OrderLine info = (OrderLine) listC.getSelectedItem();
                OrderLineListModel model = (OrderLineListModel)listC.getModel();
                if (info.getQuantity() > 0) {
                    model.resetSelections();
                } else {
                    model.resetSelections();
                    info.setQuantity(1);
                }
            } else if (renderer.getQuantity() >= 0) {
                OrderLine info = (OrderLine) listC.getSelectedItem();
                info.setQuantity(renderer.getQuantity());
            }

        } else if (event.getCommand() == ActionKeys.BACK_LABEL) {
            goBack();
        } else if (event.getCommand() == ActionKeys.NEXT_LABEL) {
            onNext();
        } else if (event.getCommand() == ActionKeys.CANCEL_LABEL) {
            exitToMenu();
        }
    }
}
