/*
 * Package-private contract returning internal and external Dev_MountInfo.DevInfo values.
 */
package com.obrilor.gameutil;

interface IDev{
	public Dev_MountInfo.DevInfo getInternalInfo();
	public Dev_MountInfo.DevInfo getExternalInfo();
}
