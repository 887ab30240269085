/*
 * Stand-in for the CLR side of vellavia.CaptureImageLocalData: jni4net binds its natives to a .NET class
 * that captures images, and .NET cannot be loaded here. This JNI library binds the same three natives;
 * each capture writes a blank placeholder image (a white 1x1 BMP) and answers true, or false when the file
 * cannot be written.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <sys/time.h>
#include <time.h>

static const unsigned char BLANK_BMP[58] = {
    'B', 'M', 58, 0, 0, 0, 0, 0, 0, 0, 54, 0, 0, 0, 40, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 24, 0,
    0, 0, 0, 0, 4, 0, 0, 0, 0x13, 0x0b, 0, 0, 0x13, 0x0b, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0xff, 0xff, 0xff, 0
};

static int write_blank(const char *path)
{
    FILE *f = fopen(path, "wb");
    if (f == NULL) {
        return 0;
    }
    int ok = fwrite(BLANK_BMP, 1, sizeof BLANK_BMP, f) == sizeof BLANK_BMP;
    return fclose(f) == 0 && ok;
}

JNIEXPORT void JNICALL Java_vellavia_CaptureImageLocalData__1_1ctorCaptureImageLocalData0(JNIEnv *env,
        jclass cls, jobject thiz)
{
}

JNIEXPORT jboolean JNICALL Java_vellavia_CaptureImageLocalData_CaptureImageLocal__Ljava_lang_String_2(JNIEnv *env,
        jobject self, jstring imagePath)
{
    const char *path = (*env)->GetStringUTFChars(env, imagePath, NULL);
    int ok = write_blank(path);
    (*env)->ReleaseStringUTFChars(env, imagePath, path);
    return ok ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL
Java_vellavia_CaptureImageLocalData_CaptureImageLocal__Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2ZI(
        JNIEnv *env, jobject self, jstring fileName, jstring folderName, jstring prefix, jstring ext,
        jboolean timestamp, jint qty)
{
    jstring parts[4] = { folderName, prefix, fileName, ext };
    const char *s[4];
    for (int i = 0; i < 4; i++) {
        s[i] = (*env)->GetStringUTFChars(env, parts[i], NULL);
    }
    int ok = 1;
    for (int i = 0; i < qty && ok; i++) {
        char stamp[40] = "", path[4096];
        if (timestamp) {
            struct timeval tv;
            gettimeofday(&tv, NULL);
            strftime(stamp, sizeof stamp, "_%Y%m%d%H%M%S", localtime(&tv.tv_sec));
            sprintf(stamp + strlen(stamp), "%06ld", (long) tv.tv_usec);
        }
        snprintf(path, sizeof path, "%s/%s%s%s%s", s[0], s[1], s[2], stamp, s[3]);
        ok = write_blank(path);
    }
    for (int i = 0; i < 4; i++) {
        (*env)->ReleaseStringUTFChars(env, parts[i], s[i]);
    }
    return ok ? JNI_TRUE : JNI_FALSE;
}
