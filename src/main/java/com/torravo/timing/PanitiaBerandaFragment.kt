package com.torravo.timing

import androidx.fragment.app.Fragment

class PanitiaBerandaFragment : Fragment()
