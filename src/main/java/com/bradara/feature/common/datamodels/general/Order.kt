/*
 * Names an ascending or descending direction and carries no other data.
 */
package com.bradara.feature.common.datamodels.general

enum class Order {
  ASC,
  DESC
}
