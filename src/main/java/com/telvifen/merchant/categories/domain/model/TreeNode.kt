/*
 * Models a generic tree whose nodes hold data and child nodes, and searches it depth-first,
 * testing each node before its children in list order.
 */
package com.telvifen.merchant.categories.domain.model

data class TreeNode<M> (
    val data: M,
    val children: List<TreeNode<M>>
) {
    /**
     * Adds every matching node's data to one shared list passed down the recursion, so results
     * come out in pre-order.
     */
    fun findAll(predicate: (TreeNode<M>) -> Boolean, result: MutableList<M> = mutableListOf()): List<M> {
        if (predicate(this)) {
            result.add(data)
        }
        children.forEach { child -> child.findAll(predicate, result) }
        return result
    }

    fun findNode(predicate: (TreeNode<M>) -> Boolean): TreeNode<M>? {
        if (predicate(this)) {
            return this
        }
        children.forEach { child ->
            val foundNode = child.findNode(predicate)
            if (foundNode != null) {
                return foundNode
            }
        }
        return null
    }

    fun findParent(predicate: (TreeNode<M>) -> Boolean): TreeNode<M>? {
        // Starts with no parent, so a matching root yields null, the same as no match at all.
        return findParent(null, predicate)
    }

    // Returns the parent of the first node (depth-first) matching the predicate.
    private fun findParent(
        parent: TreeNode<M>? = null,
        predicate: (TreeNode<M>) -> Boolean,
    ): TreeNode<M>? {
        if (predicate(this)) {
            return parent
        }
        var foundParent: TreeNode<M>? = null
        for (child in children) {
            foundParent = child.findParent(this, predicate)
            if (foundParent != null) {
                break
            }
        }
        return foundParent
    }
}
