/*
 * Holds one configuration entry found by identifier and key_name, tied to a channel and product
 * id, with boolean flags.
 */
package com.garvevia.base.data.bean

data class ServiceConfig(val identifier:String,val key_name:String,
                         val channel:String,val product_id:Int,
                         val description:String,val is_locked:Boolean,
                         val is_natural:Boolean,val is_delivery:Boolean,
                         val is_audit:Boolean,val is_vip:Boolean,
                         val audit_status:Boolean,val is_deleted:Boolean)
