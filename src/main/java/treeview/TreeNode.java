/*
 * A tree node with a parent link, ordered children and a depth level that is kept in step on
 * insertion. addChild links the child, sets its level one below this node and renumbers its whole
 * subtree. The expanded, checked and selectable flags hold view state, and setIndex also sets the
 * expanded and selectable flags from the index.
 */
package treeview;

import java.util.LinkedList;
import java.util.List;

/**
 * 树节点
 */
public class TreeNode {

    public String name;
    /**
     * 是否选中
     */
    public boolean checked;

    public boolean selectable;

    public boolean expanded;

    public int type;

    public Object data;

    public int index;


    public int layoutId;

    /**
     * A live list that getChildren also returns, so callers see changes to it and can change it.
     */
    public LinkedList<TreeNode> children;

    public TreeNode parent;


    /**
     * A root is at depth 0, and each child is one level deeper than its parent.
     */
    public int level;

    /** Where the node's practice opens (an app route). */
    public String router;

    public TreeNode(Object data, int layoutId) {
        this.data = data;
        this.parent = null;
        this.children = new LinkedList<>();
        this.layoutId = layoutId;
        this.level = 0;
        this.expanded = false;
        this.checked = false;
    }

    public void addChild(TreeNode child) {
        child.setParent(this);
        child.setLevel(this.level + 1);
        this.children.add(child);
        // Renumbers the child's existing descendants so that a grafted subtree stays consistent: a
        // child holding a grandchild, added under a level-2 node, becomes level 3 and the
        // grandchild level 4.
        updateChildrenLevels(child);
    }

    public void addChildren(List<TreeNode> children) {
        // Null or empty input does nothing; otherwise the children are appended in list order.
        if (children == null || children.size() <= 0) {
            return;
        }
        for (TreeNode child : children) {
            this.addChild(child);
        }
    }

    public final void updateChildrenLevels(TreeNode parent) {
        if (parent.getChildren().isEmpty()) {
            return;
        }
        for (TreeNode child : parent.getChildren()) {
            child.setLevel(parent.getLevel() + 1);
            updateChildrenLevels(child);
        }
    }


    public String getName() {
        return name;
    }

    public Object getData() {
        return data;
    }

    public LinkedList<TreeNode> getChildren() {
        return children;
    }

    public int getIndex() {
        return index;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public TreeNode getParent() {
        return parent;
    }

    public int getLevel() {
        return level;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isChecked() {
        return checked;
    }

    public int getType() {
        return type;
    }


    public void setSelectable(boolean selectable) {
        this.selectable = selectable;

    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;

    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setIndex(int index) {
        this.index = index;

        // Indexes above 2 start expanded and the rest start collapsed, so 3 expands and 2 does
        // not; selectable becomes true in both branches.
        if (index > 2) {
            this.expanded = true;
            this.selectable = true;
        } else {
            this.expanded = false;
            this.selectable = true;
        }
    }

    public void setParent(TreeNode parent) {
        this.parent = parent;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
