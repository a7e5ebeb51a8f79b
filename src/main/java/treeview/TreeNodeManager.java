/*
 * Keeps the flat, ordered list of visible tree rows, with each node's children placed directly
 * after it. Expanding inserts children after the node's position, and collapsing removes the
 * node's descendants that follow it. Each node's expanded flag decides whether any work is done.
 * The index-returning methods give the node's position, or -1 when the node is not in the list.
 */
package treeview;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 树节点的管理类:展开,收起,删除某个节点
 * <p>
 */
public class TreeNodeManager {

    public final LinkedList<TreeNode> nodes = new LinkedList<>();

    public boolean addNode(TreeNode node) {
        return nodes.add(node);
    }

    public void clearNodes() {
        nodes.clear();
    }

    public void collapseAll() {
        List<TreeNode> tempList = new LinkedList<>();
        for (int i = 0; i < nodes.size(); i++) {
            TreeNode node = nodes.get(i);
            if (node.getLevel() == 0) {
                // Collapsing a root removes the rows after it, so the list shrinks and index i + 1
                // becomes the next remaining row.
                collapseRecursive(node);
                tempList.add(node);
            } else {
                node.setExpanded(false);

            }
        }
        // Only level-0 nodes stay; every other listed node has its flag cleared and is dropped.
        resetNodes(tempList);
    }

    public int collapseNode(TreeNode node) {
        int index = nodes.indexOf(node);

        if (index == -1 || !node.isExpanded()) {
            return index;
        }
        node.setExpanded(false);

        // tempList grows during the scan: any later row whose parent is already collected is
        // added, so descendants at any depth are removed, because each row follows its ancestor.
        // Children keep their own expanded flags, which expandNode uses to restore their rows.
        LinkedList<TreeNode> tempList = new LinkedList<>(node.getChildren());
        nodes.removeAll(node.getChildren());
        for (int i = index + 1; i < nodes.size(); i++) {
            TreeNode tempNodeItem = nodes.get(i);
            if (tempList.contains(tempNodeItem.getParent())) {
                tempList.add(tempNodeItem);
                tempList.addAll(tempNodeItem.getChildren());
            }
        }
        nodes.removeAll(tempList);
        return index;
    }

    public int collapseRecursive(TreeNode node) {
        int index = nodes.indexOf(node);

        if (index == -1 || !node.isExpanded()) {
            return index;
        }
        // Unlike collapseNode, this clears the flag on every visible expanded descendant, so a
        // later expandNode shows only one level.
        node.setExpanded(false);

        for (TreeNode nodeItem : node.getChildren()) {
            if (!nodeItem.getChildren().isEmpty()) {
                collapseRecursive(nodeItem);
            }
            nodes.remove(nodeItem);
        }
        return index;
    }

    public void expandAll() {
        for (int i = 0; i < nodes.size(); i++) {
            TreeNode node = nodes.get(i);
            expandNodeRecursive(node);
        }
    }

    public int expandNode(TreeNode node) {
        int index = nodes.indexOf(node);
        if (index == -1 || node.isExpanded()) {
            return index;
        }
        node.setExpanded(true);

        // Children go directly after the node, and children already flagged expanded get their own
        // rows back through insertChildNodes.
        nodes.addAll(index + 1, node.getChildren());
        for (TreeNode tempNodeItem : node.getChildren()) {
            if (tempNodeItem.isExpanded()) {
                insertChildNodes(tempNodeItem);
            }
        }

        return index;
    }

    public int expandNodeRecursive(TreeNode node) {
        int index = nodes.indexOf(node);
        if (index == -1 || node.isExpanded()) {
            return index;
        }
        node.setExpanded(true);
        // Each child is forced collapsed so that the recursive call does not return early.
        // tempIndex then moves past everything that call inserted: a first child that adds itself
        // plus two descendants moves it by 3, so the next sibling lands after that subtree.
        int tempIndex = index + 1;
        for (TreeNode nodeItem : node.getChildren()) {
            int beforeLength = nodes.size();
            nodes.add(tempIndex, nodeItem);
            nodeItem.setExpanded(false);
            expandNodeRecursive(nodeItem);
            tempIndex += nodes.size() - beforeLength;
        }
        return index;
    }

    public void expandNodeToLevel(TreeNode node, int level) {
        // Nodes at or above the target depth are expanded. Recursion still visits every child, but
        // expandNode ignores nodes not in the list. With level 1, the roots and their children
        // open and the grandchildren stay closed.
        if (node.getLevel() <= level) {
            this.expandNode(node);
        }

        Iterator<TreeNode> iterator = node.getChildren().iterator();
        while (iterator.hasNext()) {
            expandNodeToLevel(iterator.next(), level);
        }
    }

    public void expandToLevel(int level) {
        for (int i = 0; i < nodes.size(); i++) {
            TreeNode node = nodes.get(i);
            expandNodeToLevel(node, level);
        }
    }

    public TreeNode getNode(int index) {
        return nodes.get(index);
    }

    public List<TreeNode> getNodes() {
        return nodes;
    }


    public boolean removeNode(TreeNode node) {
        return nodes.remove(node);
    }

    public void setNodes(List<TreeNode> list) {

        this.nodes.clear();
        this.nodes.addAll(list);
    }

    public int getSize() {
        return nodes.size();
    }


    /**
     * Restores the rows of an already expanded node without changing any flags; a collapsed or
     * unlisted node is left alone.
     */
    public final void insertChildNodes(TreeNode treeNode) {
        int index = nodes.indexOf(treeNode);
        if (index == -1 || !treeNode.isExpanded()) {
            return;
        }
        nodes.addAll(index + 1, treeNode.getChildren());
        for (TreeNode tempNodeItem : treeNode.getChildren()) {
            if (tempNodeItem.isExpanded()) {
                insertChildNodes(tempNodeItem);
            }
        }
    }

    /**
     * 重置所有节点的数据源
     *
     * @param list
     */
    public void resetNodes(List<TreeNode> list) {
        nodes.clear();
        nodes.addAll(list);
    }
}
