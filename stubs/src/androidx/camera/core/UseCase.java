/*
 * Stand-in for CameraX camera-core (served as 1.5.3/1.6.1, but built with Kotlin 2: its classes need
 * kotlin-stdlib 2.x at run time (e.g. ImageCapture fails on kotlin.enums.EnumEntriesKt), and the project
 * is held on Kotlin 1.7.22, whose compiler crashes on stdlib 2.x module files). Only the members the
 * project calls; the camera itself is played by the androidx.camera.view.CameraView stand-in.
 */
package androidx.camera.core;

/** What a camera can be bound to (ProcessCameraProvider.bindToLifecycle). */
public abstract class UseCase {
}
