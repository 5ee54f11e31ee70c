// Stands in for BRV's ItemHover (com.drake.brv, no registry serves it): a model that is a group header.
package com.drake.brv.item

interface ItemHover {
    var itemHover: Boolean
}
