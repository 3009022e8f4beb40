/*
 * Adds a url string to the inherited completeHander field.
 */
package com.valdavex.orange.model.entity

class KaChaH5ShareFileBean : KaChaH5CallBackBean() {


    var url: String = ""
}
