package com.alnovia.auto.account.core.executor

import java.util.concurrent.Executor

/**
 * An executor the account core runs its coroutines on (see DefaultExecutor).
 */
interface TaskExecutor : Executor
