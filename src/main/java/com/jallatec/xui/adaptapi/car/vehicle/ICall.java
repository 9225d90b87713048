/*
 * Defines call constants as ints: status codes from 0x00 to 0x16, and function IDs for the active
 * call and a second call. Two nested annotation types with SOURCE retention and no elements sit
 * beside them, so they leave no trace in class files and cannot be read at runtime.
 */
package com.jallatec.xui.adaptapi.car.vehicle;

import com.jallatec.xui.adaptapi.VendorDefinition;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ICall {

    /**
     * Statuses are plain ints compared by value; 0x11 to 0x13 are left undefined, so a received
     * 0x11 matches no constant here.
     */
    int CALL_STATUS_IDLE = 0x00;       //挂断电话，空闲状态
    int CALL_STATUS_START_FAILED = 0x01;    //启动电话失败
    int CALL_STATUS_CONNECTING = 0x02;     //电话连接中
    int CALL_STATUS_CONNECT_FAILED = 0x03;     //电话连接失败
    int CALL_STATUS_DATA_UPLOADING = 0x04;     //数据的上传中
    int CALL_STATUS_DATA_UPLOAD_FAILED = 0x05;  //数据的上传失败
    int CALL_STATUS_DIALING = 0x06;            //该状态未使用
    int CALL_STATUS_DIAL_FAILED = 0x07;     //该状态未使用
    int CALL_STATUS_RINGING = 0x08;         //该状态未使用
    int CALL_STATUS_BUSY = 0x09;        //该状态未使用
    int CALL_STATUS_REJECTED = 0x0a;     //该状态未使用
    int CALL_STATUS_OFFHOOK = 0x0b;     //该状态未使用
    int CALL_STATUS_IN_COMING_CALL = 0x0c;      //有来电
    int CALL_STATUS_CALLBACK_REJECTED = 0x0d;   //该状态未使用
    int CALL_STATUS_HANGING_UP = 0x0e;      //该状态未使用
    int CALL_STATUS_END = 0x0f;      //该状态未使用
    /**
     * 0x10 is 16 decimal; the next defined status, NOT_SUBSCRIBED, jumps to 0x14, which is 20.
     */
    int CALL_STATUS_CALL_CONNECTED = 0x10;       //电话接通
    int CALL_STATUS_NOT_SUBSCRIBED = 0x14;      //该状态未使用
    int CALL_STATUS_IN_ECALL_CALLBACK = 0x15;	//ECall回呼
    int CALL_STATUS_IN_ECALL_RESCUE_INFO = 0x16 ;	//ECall救援信息已接入

    /**
     * Active-call IDs share the top bytes 0x3202 and second-call IDs share 0x3203; the third byte
     * picks the item, so 0x32020100 and 0x32030100 sit at the same place in the two groups.
     */
    int CALL_FUNC_CALLING_NUMBER = 0x32020100;   //活动电话号码
    /**
     * An annotation written before a doc comment still applies to the field declared after it,
     * here CALL_FUNC_CALLING_NAME.
     */
    @VendorDefinition(author="flyme", date = "2023-03-10", project="DX11")
    /**
     * 活动电话名称
     * 读写权限: 读写
     */
    int CALL_FUNC_CALLING_NAME  = 	0x32020200;
    @VendorDefinition(author="flyme", date = "2023-03-10", project="DX11")
    /**
     * 活动电话状态
     * 读写权限: 读写
     */
    int CALL_FUNC_CALLING_STATUS  = 0x32020300;
    @VendorDefinition(author="flyme", date = "2023-03-10", project="DX11")
    /**
     * 活动图片URI
     * 读写权限: 读写
     */
    int CALL_FUNC_CALLING_PIC_URI  = 0x32020500;
    /**
     * Duration takes third byte 0x04 although it is declared after the 0x05 picture URI, so
     * declaration order does not follow numeric order.
     */
    @VendorDefinition(author="flyme", date = "2023-03-10", project="DX11")
    /**
     * 活动电话通话时长
     * 读写权限：读写
     */
    int CALL_FUNC_CALLING_DURATION  = 0x32020400;
    @VendorDefinition(author="flyme", date = "2023-03-10", project="DX11")
    /**
     * 第2路通话号码
     * 读写权限:读写
     */
    int CALL_FUNC_EXTRA_NUMBER = 0x32030100;
    @VendorDefinition(author="flyme", date = "2023-03-10", project="DX11")
    /**
     * 第2路通话名称
     * 读写权限:读写
     */
    int CALL_FUNC_EXTRA_NAME = 0x32030200;
    @VendorDefinition(author="flyme", date = "2023-03-10", project="DX11")
    /**
     * 第2路通话状态
     * 读写权限:读写
     */
    int CALL_FUNC_EXTRA_STATUS = 0x32030300;
    @VendorDefinition(author="flyme", date = "2023-03-10", project="DX11")
    /**
     * 第2路通话图片URI
     * 读写权限:读写
     */
    int CALL_FUNC_EXTRA_PIC_URI = 0x32030400;

    /**
     * ICall函数编号
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface CallFunction {

    }
    /**
     * ICall 通话状态定义
     *
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface CallStatus {

    }
}
