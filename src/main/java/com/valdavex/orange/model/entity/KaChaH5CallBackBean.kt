/*
 * Open base class whose completeHander field the KaChaH5 bean subclasses inherit.
 */
package com.valdavex.orange.model.entity

open class KaChaH5CallBackBean{

    var completeHander = ""
}
