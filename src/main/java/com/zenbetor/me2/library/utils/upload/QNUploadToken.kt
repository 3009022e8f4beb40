/*
 * A mutable holder grouping a base URL, a file name and an upload token.
 */
package com.zenbetor.me2.library.utils.upload

class QNUploadToken(
    var baseUrl: String,
    var fileName: String,
    var uploadToken: String
)
