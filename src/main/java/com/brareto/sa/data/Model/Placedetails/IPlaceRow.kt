package com.brareto.sa.data.Model.Placedetails

/**
 * A row of the store menu list: a MenuCategory header or a Product.
 */
interface IPlaceRow
