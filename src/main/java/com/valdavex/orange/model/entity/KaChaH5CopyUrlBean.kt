/*
 * Adds the content text to the inherited completeHander callback field.
 */
package com.valdavex.orange.model.entity

class KaChaH5CopyUrlBean : KaChaH5CallBackBean(){
    var content : String = ""
}
