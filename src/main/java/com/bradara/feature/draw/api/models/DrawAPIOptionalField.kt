package com.bradara.feature.draw.api.models

/**
 * The draw API's optional fields, sent by name in its optionalFields query (DrawRemoteDataSource).
 * No file names the values the API takes, so none is listed yet: entries is empty and requests ask
 * for no optional field until the values are known.
 */
enum class DrawAPIOptionalField
